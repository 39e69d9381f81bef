/*
 * Shows traffic sources in the shared statistics layout, and the row position, not the item,
 * decides which source a row shows. Positions 0 to 3 are facebook, instagram, twitter and direct,
 * and every later position is other. Each row shows the matching field of its SourceModel as the
 * count and that field's share of total as a percentage; total comes from setTotal and must be set
 * before binding.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DoubleUtils;
import com.meltetec.shoplnk.mvp.model.entity.SourceModel;

import java.util.List;
import java.util.Locale;

public class SourceQuickAdapter extends BaseQuickAdapter<SourceModel, BaseViewHolder> {

    private int total;

    public SourceQuickAdapter(List<SourceModel> data) {
        super(R.layout.recycle_item_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SourceModel item) {
        holder.setText(R.id.tv_no, String.valueOf(holder.getAdapterPosition() + 1));
        // The row index picks both the label and the SourceModel field that is read, so the data
        // list has to be ordered to match these positions.
        switch (holder.getAdapterPosition()) {
            case 0: //facebook
                // The percentage is DoubleUtils.div(count, total, 4) times 100, printed with two
                // decimals: if div returns 0.3083, the row shows 30.83%. A total of 0 shows 0.00%
                // and skips the division. The decimal separator follows the default locale.
                holder.setText(R.id.tv_system, R.string.facebook)
                        .setText(R.id.tv_visit_count, String.valueOf(item.fb))
                        .setText(R.id.tv_percent_value, String.format(Locale.getDefault(), "%.2f%%", total == 0 ? 0 : (DoubleUtils.div(item.fb, total, 4) * 100)));
                break;
            case 1: //instagram
                holder.setText(R.id.tv_system, R.string.instagram)
                        .setText(R.id.tv_visit_count, String.valueOf(item.ins))
                        .setText(R.id.tv_percent_value, String.format(Locale.getDefault(), "%.2f%%", total == 0 ? 0 : (DoubleUtils.div(item.ins, total, 4) * 100)));
                break;
            case 2: //twitter
                holder.setText(R.id.tv_system, R.string.twitter)
                        .setText(R.id.tv_visit_count, String.valueOf(item.tw))
                        .setText(R.id.tv_percent_value, String.format(Locale.getDefault(), "%.2f%%", total == 0 ? 0 : (DoubleUtils.div(item.tw, total, 4) * 100)));
                break;
            case 3: //direct
                holder.setText(R.id.tv_system, R.string.direct)
                        .setText(R.id.tv_visit_count, String.valueOf(item.direct))
                        .setText(R.id.tv_percent_value, String.format(Locale.getDefault(), "%.2f%%", total == 0 ? 0 : (DoubleUtils.div(item.direct, total, 4) * 100)));
                break;
            default: //other
                holder.setText(R.id.tv_system, R.string.other)
                        .setText(R.id.tv_visit_count, String.valueOf(item.other))
                        .setText(R.id.tv_percent_value, String.format(Locale.getDefault(), "%.2f%%", total == 0 ? 0 : (DoubleUtils.div(item.other, total, 4) * 100)));
        }
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
