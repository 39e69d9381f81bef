/*
 * Binds each CollectionModel to a selectable row that shows its title, with the title's selected
 * state and a check image both following item.selected.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;

import java.util.List;

public class SortProductAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {


    public SortProductAdapter(List<CollectionModel> data) {
        super(R.layout.recycle_item_sort_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionModel item) {
        // The selected state is reset on every bind, so a recycled row never keeps a stale
        // selection.
        holder.getView(R.id.tv_offer_type).setSelected(item.selected);
        holder.setText(R.id.tv_offer_type, item.title)
                .setGone(R.id.iv_selected, item.selected);

    }

}
