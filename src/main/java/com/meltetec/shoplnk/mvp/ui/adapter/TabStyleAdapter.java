/*
 * Binds each ComponentModel to a fixed one-line row that shows only its title in tv_page_type;
 * nothing else is read from the model, and the list is whatever the caller passes in.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

public class TabStyleAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {

    public TabStyleAdapter( List<ComponentModel> data) {
        super(R.layout.recycle_item_bio_shop_tab_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentModel item) {
        helper.setText(R.id.tv_page_type,item.title);
    }
}
