/*
 * Renders each LabelModel as a colour swatch by tinting the cell's background.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;

public class LabelColorQuickAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public LabelColorQuickAdapter(List<LabelModel> data) {
        super(R.layout.recycle_item_label_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelModel item) {
        TextView tvLabelColor = helper.getView(R.id.tv_label_color);
        GradientDrawable background = (GradientDrawable) tvLabelColor.getBackground();
        // The background must be a GradientDrawable, and item.color must be a string
        // Color.parseColor accepts, such as "#RRGGBB"; otherwise the cast or the parse throws.
        background.setColor(Color.parseColor(item.color));
    }
}
