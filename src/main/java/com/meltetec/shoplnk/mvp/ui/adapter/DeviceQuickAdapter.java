/*
 * Ranks visitor devices in a statistics table. Each row shows its one-based rank, the device name,
 * the visit count, the share of total, and a device icon loaded asynchronously beside the name.
 * The total starts at 0 and changes only through setTotal. Each percentage is computed from it at
 * bind time, so rows bound before setTotal keep the old value until they are rebound.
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
import com.meltetec.shoplnk.mvp.model.entity.DeviceModel;

import java.util.List;
import java.util.Locale;

public class DeviceQuickAdapter extends BaseQuickAdapter<DeviceModel, BaseViewHolder> {

    private int total;

    public DeviceQuickAdapter( List<DeviceModel> data) {
        super(R.layout.recycle_item_statistics, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, DeviceModel item) {
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_system, item.device)
                .setText(R.id.tv_visit_count, String.valueOf(item.visitCount))
                .setText(R.id.tv_percent_value, Utils.calPercentage(item.visitCount, total));

        TextView tvSystem = helper.getView(R.id.tv_system);
        // The pending icon request from the previous bind is stored as a tag. It is cleared here
        // along with the drawable, so a slow load for an earlier device cannot land on this
        // recycled row.
        Object previous = tvSystem.getTag(R.id.tv_system);
        if (previous instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) previous);
        }
        tvSystem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The icon resource is looked up by the lowercased device name through Utils.getResId and
        // scaled to 30dp square.
        SimpleTarget<Drawable> target = Glide.with(mContext).load(Utils.getResId(item.device.toLowerCase(Locale.ROOT), mContext)).override(SizeUtils.dp2px(30), SizeUtils.dp2px(30)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady( Drawable drawable, Transition<? super Drawable> transition) {
                ((TextView) helper.getView(R.id.tv_system)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });
        tvSystem.setTag(R.id.tv_system, target);
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
