/*
 * Shows a list of plain feature strings, writing each one directly into the row's single text
 * view.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;

import java.util.List;

public class ProFeatureQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ProFeatureQuickAdapter(List<String> data) {
        super(R.layout.recycle_item_pro_feature, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_feature, item);
    }
}
