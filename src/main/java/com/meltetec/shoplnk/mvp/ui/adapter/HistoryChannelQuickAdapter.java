/*
 * Lists saved sales channels, each with a checkbox, name, link and circular icon. The name, link
 * and icon views are hidden when their field is empty, and taps on the delete icon go to the
 * caller's child-click listener.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import java.util.List;

public class HistoryChannelQuickAdapter extends BaseQuickAdapter<SaleChannelModel, BaseViewHolder> {

    public HistoryChannelQuickAdapter(List<SaleChannelModel> data) {
        super(R.layout.recycle_item_history_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleChannelModel item) {
        // setGone(id, flag) shows the view when flag is true, so a channel with an empty link
        // shows only its name, icon and checkbox.
        helper.setText(R.id.tv_channel_name, item.title)
                .setChecked(R.id.checkBox, item.selected)
                .setText(R.id.tv_channel_link, item.link)
                .setGone(R.id.tv_channel_name, !TextUtils.isEmpty(item.title))
                .setGone(R.id.tv_channel_link, !TextUtils.isEmpty(item.link))
                .setGone(R.id.iv_channel_icon, !TextUtils.isEmpty(item.image))
                .addOnClickListener(R.id.iv_delete);

        // The Glide request runs only for a non-empty image; otherwise the icon view is already
        // hidden above.
        if (!TextUtils.isEmpty(item.image)) {
            Glide.with(mContext)
                    .load(Utils.getImageUrl(item.image))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_channel_icon));
        }
    }
}
