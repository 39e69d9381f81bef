/*
 * Binds selectable type rows whose text takes the accent color when selected and the c_333333
 * color otherwise. The caller picks the layout, which must contain tv_type.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.TypeBean;

import java.util.List;

public class TypeQuickAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public TypeQuickAdapter( int layoutResId, List<TypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBean item) {
        helper.setText(R.id.tv_type, item.title);
        // Both branches set a color, so a recycled view never keeps the highlight from the item it
        // showed before.
        if (item.isSelected){
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
        }else {
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(ContextCompat.getColor(mContext,R.color.c_333333));
        }

    }
}
