/*
 * Shows content type choices in a caller-supplied layout, each as a text label with the entry's
 * imgResId drawn above it.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;

public class ContentTypeQuickAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {
    public ContentTypeQuickAdapter( int layoutResId, List<ComponentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, ComponentModel item) {
        holder.setText(R.id.tv_type, item.title);
        TextView tvType = holder.getView(R.id.tv_type);
        // Passing imgResId in the top slot places the icon above the text, and a value of 0 sets
        // no top drawable.
        tvType.setCompoundDrawablesWithIntrinsicBounds(0, item.imgResId, 0, 0);
    }
}
