/*
 * Binds each PeriodModel to a row showing its ssb text, with a selected-state marker and
 * background tint. The item's selected flag is the only state read, so callers change the
 * selection by updating that flag and rebinding the row.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.PeriodModel;

import java.util.List;

public class PeriodQuickAdapter extends BaseQuickAdapter<PeriodModel, BaseViewHolder> {

    public PeriodQuickAdapter(List<PeriodModel> data) {
        super(R.layout.recycle_item_period, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PeriodModel item) {
        // BaseViewHolder.setGone makes the flag icon VISIBLE only for selected items and GONE
        // otherwise.
        helper.setText(R.id.tv_compare, item.ssb)
                .setGone(R.id.iv_selected_flag, item.selected);
        helper.itemView.setBackgroundColor(item.selected
                ? ContextCompat.getColor(mContext, R.color.c_f9f9f9)
                : Color.WHITE);
    }
}
