/*
 * Bottom popup that offers three ways to add a page: blank, from a link, or from a template. The
 * ButterKnife binding made in onCreate sends the three card clicks to onViewClicked, which starts
 * the matching screen and then closes the popup.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageTemplateListActivity;

public class AddPageBotPopup extends BottomPopupView {

    public AddPageBotPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The returned Unbinder is not kept, so the bindings stay in place for the popup's
        // lifetime.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_add_page_popup;
    }

    @OnClick({R.id.card_blank, R.id.card_link, R.id.card_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_blank:
                Bundle bundle = new Bundle();
                // 2 = blank page
                bundle.putInt("BUNDLE_PAGE_TYPE", 2);
                // The blank page editor also gets the localized word for blank as its title.
                bundle.putString("title", getContext().getString(R.string.blank));
                PageDetailActivity.start(getContext(), bundle);
                break;
            case R.id.card_link:
                ArmsUtils.startActivity(PageLinkEditActivity.class);
                break;
            case R.id.card_template:
                ArmsUtils.startActivity(PageTemplateListActivity.class);
                break;
        }
        // Runs for every click, after the new screen has been started.
        dismiss();
    }
}
