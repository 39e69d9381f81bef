/*
 * Shows available component styles as images. Each entry's image field goes straight to Glide,
 * without passing through Utils.getImageUrl as the sibling adapters do.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

public class ComponentStyleAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {
    public ComponentStyleAdapter( List<ComponentModel> data) {
        super(R.layout.recycle_item_component_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {

        Glide.with(mContext).load(item.image).into((ImageView) helper.getView(R.id.iv_style));
    }
}
