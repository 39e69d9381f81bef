/*
 * Binds SystemModel rows into the shared statistics layout with a 1-based rank, the system name,
 * its visit count and its share of total from Utils.calPercentage. The icon is a resource id that
 * Utils.getResId looks up from the lowercased system name. Glide loads it at 30dp and sets it as
 * the name's left compound drawable. Total comes from setTotal and must be set before binding.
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
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.SystemModel;

import java.util.List;
import java.util.Locale;

public class SystemQuickAdapter extends BaseQuickAdapter<SystemModel, BaseViewHolder> {

    private int total;

    public SystemQuickAdapter(List<SystemModel> data) {
        super(R.layout.recycle_item_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemModel item) {
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_system, item.system)
                .setText(R.id.tv_visit_count, String.valueOf(item.visitCount))
                .setText(R.id.tv_percent_value, Utils.calPercentage(item.visitCount, total));

        TextView tvSystem = helper.getView(R.id.tv_system);
        // The previous bind's target is kept in the view tag. Clearing it cancels that pending
        // load, so a late result cannot set another item's icon on this recycled row.
        Object previous = tvSystem.getTag();
        if (previous instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) previous);
        }
        // The old icon is removed first, so nothing stale shows while the new load runs.
        tvSystem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        SimpleTarget<Drawable> target = Glide.with(mContext).load(Utils.getResId(item.system.toLowerCase(Locale.ROOT), mContext))
                .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        tvSystem.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    }
                });
        tvSystem.setTag(target);

    }

    public void setTotal(int total) {
        this.total = total;
    }
}
