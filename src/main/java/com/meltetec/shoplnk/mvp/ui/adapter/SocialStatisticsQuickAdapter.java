/*
 * Binds SocialModel rows into the shared statistics layout: a 1-based rank taken from the adapter
 * position, the title, the count, and the count's share of total from Utils.calPercentage. convert
 * reads total on every bind, so the host must call setTotal before rows are bound, or refresh the
 * rows afterwards. Glide loads each row's icon into the left compound drawable of the title text.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.SocialModel;

import java.util.List;
import java.util.Locale;

public class SocialStatisticsQuickAdapter extends BaseQuickAdapter<SocialModel, BaseViewHolder> {

    /**
     * The denominator for every row's percentage; it stays 0 until setTotal is called.
     */
    private int total;

    public SocialStatisticsQuickAdapter(List<SocialModel> data) {
        super(R.layout.recycle_item_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialModel item) {
        helper.setText(R.id.tv_no, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_system, item.title)
                .setText(R.id.tv_visit_count, String.valueOf(item.cnt))
                .setText(R.id.tv_percent_value, Utils.calPercentage(item.cnt, total));

        // With no custom image, the icon comes from a fixed URL keyed by item.type. Otherwise it
        // comes from item.image. The earlier item's icon goes first, as its cleared load frees it.
        ((TextView) helper.getView(R.id.tv_system)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (TextUtils.isEmpty(item.image)) {
            // For example, type 7 requests an icon file named 7_1.png. Both branches request a
            // 30dp by 30dp circle-cropped image.
            String socialPlatformIconUrl = String.format(Locale.ROOT, "https://assets.example/bio/links/icons/456/%d_1.png", item.type);
            // A ViewTarget is used because the image goes into the TextView's compound drawable,
            // not into an ImageView; onResourceReady places it on the left side.
            Glide.with(mContext).load(socialPlatformIconUrl)
                    .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                    .circleCrop()
                    .into(new ViewTarget<TextView, Drawable>(helper.getView(R.id.tv_system)) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ((TextView) helper.getView(R.id.tv_system)).setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }
                    });

        } else {
            Glide.with(mContext).load(Utils.getImageUrl(item.image))
                    .override(SizeUtils.dp2px(30), SizeUtils.dp2px(30))
                    .circleCrop()
                    .into(new ViewTarget<TextView, Drawable>(helper.getView(R.id.tv_system)) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ((TextView) helper.getView(R.id.tv_system)).setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                        }
                    });
        }
    }

    /**
     * Setting the total does not rebind rows, so visible percentages change only after the host
     * notifies the adapter.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
