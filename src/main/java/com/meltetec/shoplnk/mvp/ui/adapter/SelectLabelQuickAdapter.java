/*
 * Binds each LabelModel into a recycle_item_select_label row that shows the label name and a
 * checked or unchecked radio image chosen by item.selected. The first row is plain dark text with
 * no color swatch and no padding. Every later row gets a name background filled with item.color,
 * white text, a swatch tinted with the same color and 15dp side padding.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;

public class SelectLabelQuickAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public SelectLabelQuickAdapter(List<LabelModel> data) {
        super(R.layout.recycle_item_select_label, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, LabelModel item) {
        // Both branches set the same four things (swatch visibility, name background, text color
        // and padding), so a recycled row never keeps the other branch's styling.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.tv_label_color, false);
            holder.setBackgroundColor(R.id.tv_label_name, 0);
            holder.setTextColor(R.id.tv_label_name, ContextCompat.getColor(mContext, R.color.c_333333));
            holder.getView(R.id.tv_label_name).setPadding(0, 0, 0, 0);
        } else {
            holder.setGone(R.id.tv_label_color, true);
            // item.color must be a string that Color.parseColor accepts, such as "#FF5722"; any
            // other value makes it throw IllegalArgumentException.
            holder.setBackgroundColor(R.id.tv_label_name, Color.parseColor(item.color));
            holder.setTextColor(R.id.tv_label_name, Color.WHITE);
            GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.tv_label_color).getBackground();
            drawable.setColor(Color.parseColor(item.color));
            holder.getView(R.id.tv_label_name).setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        }
        holder.setText(R.id.tv_label_name, item.name)
                .setImageResource(R.id.iv_select_flag, item.selected ? R.drawable.fbpage_radio_checked : R.drawable.fbpage_radio_uncheck);
    }
}
