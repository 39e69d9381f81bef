/*
 * Binds LinkModel entries into a popup list that shows the title, the link URL and a cover logo.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;

import java.util.List;

public class LinkListPopupQuickAdapter extends BaseQuickAdapter<LinkModel, BaseViewHolder> {

    public LinkListPopupQuickAdapter(List<LinkModel> data) {
        super(R.layout.recycle_item_link_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkModel item) {
        // The check mark shows only when item.selected is true, and the URL text is built by
        // Utils.getLinkUrl from the whole item.
        helper.setText(R.id.tv_site_title, item.title)
                .setText(R.id.tv_site_url, Utils.getLinkUrl(item))
                .setGone(R.id.iv_selected, item.selected);

        ImageView ivIcon = helper.getView(R.id.iv_logo);
        // Glide loads the URL produced by Utils.getImageUrl from the cover into the logo, with the
        // request tied to mContext's lifecycle.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.cover))
                .into(ivIcon);
    }
}
