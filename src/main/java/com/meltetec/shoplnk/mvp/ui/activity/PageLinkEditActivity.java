/*
 * Edits the URL of a link page. The page id and URL come from the extras; with no page id, a new
 * link page is created through the presenter, and onPageCreateSuccess stores its id. Done requires
 * a non-empty URL and sends the update only once an id is known. A successful update posts
 * refresh_page_list and closes the screen. Touches outside a focused text field hide the soft
 * keyboard.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerPageLinkEditComponent;
import com.meltetec.shoplnk.mvp.contract.PageLinkEditContract;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.PageLinkEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.ClearEditText;

import org.simple.eventbus.EventBus;

public class PageLinkEditActivity extends BaseActivity<PageLinkEditPresenter> implements PageLinkEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_link_url)
    ClearEditText mEtLinkUrl;
    /**
     * 0 means no page exists yet; a missing page_id extra also yields 0.
     */
    private int mPageId;
    private LoadingDialog mLoadingDialog;

    /**
     * All given extras are passed on, so callers supply page_id and link_url as initDatas reads
     * them.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PageLinkEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPageLinkEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_link_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // initDatas must run before sendRequest, which decides from mPageId whether a page has to
        // be created.
        initDatas();
        sendRequest();
    }

    private void initToolbar() {
        setTitle(R.string.edit_link_page);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPageId = bundle.getInt("page_id");
            String linkUrl = bundle.getString("link_url");
            mEtLinkUrl.setText(linkUrl);
        }
    }

    // a new link page is created first when no page id was passed in
    private void sendRequest() {
        if (mPageId == 0) {
            mPresenter.createPage("Link", IConstants.PAGE_TYPE_LINK);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press is checked, and the event is always passed on, so normal touch
        // handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Hides only when the focused view is a text field and the press falls outside its
        // on-screen rectangle; the strict comparisons count the edge as outside. For example, a
        // field at left 100 and 200 wide covers x strictly between 100 and 300, so a press at x
        // 350 hides the keyboard. A null or non-text focus never hides it.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // An empty URL shakes the field and shows a prompt without sending any request.
        if (TextUtils.isEmpty(mEtLinkUrl.getText())) {
            mEtLinkUrl.setShakeAnimation();
            ToastUtils.showShort(R.string.link_url_empty_prompt);
            return;
        }
        // No save is sent until the page exists.
        if (mPageId == 0) {
            return;
        }
        mPresenter.updatePageInfo(mPageId, IConstants.PAGE_TYPE_LINK, mEtLinkUrl.getText().toString());
    }

    @Override
    public void onPageCreateSuccess(PageModel model) {
        // The page list is told to reload; a null model leaves mPageId at 0, so Done still sends
        // nothing.
        EventBus.getDefault().post("", "refresh_page_list");
        if (model != null) {
            mPageId = model.id;
        }
    }

    @Override
    public void onPageUpdateSuccess() {
        // The list is refreshed before this screen closes.
        EventBus.getDefault().post("", "refresh_page_list");
        killMyself();
    }
}
