/*
 * Binds SaleChannelModel entries to rows that show the channel title and a circular icon loaded
 * through Glide. Only the title and image are read, and no click listeners are registered here.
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

public class SaleChannelQuickAdapter extends BaseQuickAdapter<SaleChannelModel, BaseViewHolder> {

    public SaleChannelQuickAdapter(List<SaleChannelModel> data) {
        super(R.layout.recycle_item_sale_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleChannelModel item) {

        helper.setText(R.id.tv_channel_name, item.title);

        // An empty image skips the load entirely and clears the icon view.
        if (!TextUtils.isEmpty(item.image)) {
            Glide.with(mContext)
                    .load(Utils.getImageUrl(item.image))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_channel_icon));
        } else {
            ImageView iconView = helper.getView(R.id.iv_channel_icon);
            // Clearing cancels any pending request from an earlier bind of this recycled view, so
            // an old load cannot fill the icon after it was emptied.
            Glide.with(mContext).clear(iconView);
            iconView.setImageDrawable(null);
        }
    }
}
