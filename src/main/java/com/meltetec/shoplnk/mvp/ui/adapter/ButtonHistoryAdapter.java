/*
 * Lists previously used buttons with title, link, a selection checkbox and an optional circular
 * icon. Each text view is hidden when its value is empty, and taps on the delete icon are
 * forwarded as child clicks to the adapter's listener.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.List;

public class ButtonHistoryAdapter extends BaseQuickAdapter<ContentModel, BaseViewHolder> {

    public ButtonHistoryAdapter( List<ContentModel> data) {
        super(R.layout.recycle_item_button_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_link, item.link)
                .setGone(R.id.tv_title, !TextUtils.isEmpty(item.title))
                .setGone(R.id.tv_link, !TextUtils.isEmpty(item.link))
                .setChecked(R.id.checkBox, item.selected)
                .setGone(R.id.iv_icon, !TextUtils.isEmpty(item.image))
                .addOnClickListener(R.id.iv_delete);

        // With an empty image nothing is loaded, and the icon view is only hidden by the chain
        // above.
        if (!TextUtils.isEmpty(item.image)) {
            Glide.with(mContext).load(Utils.getImageUrl(item.image)).circleCrop().into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
