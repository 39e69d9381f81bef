/*
 * Binds labels for editing, each row showing its name on the label's colour, its use count, and
 * delete and container tap targets.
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

public class ManageLabelQuickAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public ManageLabelQuickAdapter(List<LabelModel> data) {
        super(R.layout.recycle_item_manage_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelModel item) {
        helper.setBackgroundColor(R.id.tv_label_name, Color.parseColor(item.color))
                .setText(R.id.tv_label_name, item.name)
                .setText(R.id.tv_count, String.valueOf(item.cnt))
                .addOnClickListener(R.id.iv_delete, R.id.ll_container);

        // The swatch background must be a GradientDrawable. It is tinted with the same parsed
        // colour as the name's background, so an unparseable item.color throws as it would above.
        TextView tvLabelColor = helper.getView(R.id.tv_label_color);
        GradientDrawable background = (GradientDrawable) tvLabelColor.getBackground();
        background.setColor(Color.parseColor(item.color));
    }

}
