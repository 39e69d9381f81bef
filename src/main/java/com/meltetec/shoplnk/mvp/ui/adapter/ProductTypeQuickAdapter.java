/*
 * Lists ProductTypeItem entries as text rows, each drawing its iconResId as a left compound
 * drawable on the same text view. An iconResId of 0 draws no icon.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ProductTypeItem;

import java.util.List;

public class ProductTypeQuickAdapter extends BaseQuickAdapter<ProductTypeItem, BaseViewHolder> {

    public ProductTypeQuickAdapter(List<ProductTypeItem> data) {
        super(R.layout.recycle_item_product_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeItem item) {

        helper.setText(R.id.tv_type, item.title);

        ((TextView)helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0);

    }
}
