/*
 * Binds one statistics row per ComponentModel: a 1-based rank, the title with a round icon, the
 * visit count, and that count's share of total as a percentage. Each percentage is computed only
 * when its row is bound, and setTotal triggers no refresh, so callers set the total before rows
 * bind.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DoubleUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;
import java.util.Locale;

public class TabStatisticsQuickAdapter extends BaseQuickAdapter<ComponentModel, BaseViewHolder> {

    public int total;

    public TabStatisticsQuickAdapter(List<ComponentModel> data) {
        super(R.layout.recycle_item_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ComponentModel item) {

        // A total of zero shows 0.00% instead of dividing; otherwise a quotient of 0.375 becomes
        // 37.50%, written with the device locale's decimal separator.
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_system, item.title)
                .setText(R.id.tv_visit_count, String.valueOf(item.cnt))
                .setText(R.id.tv_percent_value, String.format(Locale.getDefault(), "%.2f%%", total == 0 ? (double) 0 : DoubleUtils.div(item.cnt, total, 4) * 100));
        final TextView tvSystem = helper.getView(R.id.tv_system);
        // Tagging the reused view with its current item lets the image callback below drop a late
        // image that was loaded for a row this view showed before it was recycled.
        tvSystem.setTag(R.id.tv_system, item);
        // Clears the previous row's icon so it does not linger while the new one loads.
        tvSystem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Glide.with(mContext).load(Utils.getImageUrl(item.image))
                .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                .circleCrop().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (tvSystem.getTag(R.id.tv_system) == item) {
                    tvSystem.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                }
            }
        });
    }

    public void setTotal(int count) {
        this.total = count;
    }
}
