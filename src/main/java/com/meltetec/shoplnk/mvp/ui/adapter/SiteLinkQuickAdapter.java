/*
 * Binds each LinkModel into a site card showing its title, a link from Utils.getLinkUrl, its
 * creation date, a visit count and a cover image loaded by Glide. The date is converted from a UTC
 * timestamp to a local yyyy-MM-dd string. Taps on the analysis, preview, copy and share icons are
 * registered as child clicks, so the hosting screen handles them through the adapter's child-click
 * listener.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SiteLinkQuickAdapter extends BaseQuickAdapter<LinkModel, BaseViewHolder> {

    public SiteLinkQuickAdapter(List<LinkModel> data) {
        super(R.layout.recycle_item_single_site, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, LinkModel item) {
        // The plural visits string is used only when pv is above 1, so 0 and 1 both take the
        // singular: pv 1 reads as "1" plus visit, and pv 5 as "5" plus visits.
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_link, Utils.getLinkUrl(item))
                .setText(R.id.tv_created_time, Utils.utc2Local(item.created, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"))
                .setText(R.id.tv_pv, String.format(Locale.getDefault(), "%d %s", item.pv, item.pv > 1 ? mContext.getString(R.string.visits) : mContext.getString(R.string.visit)))
                .addOnClickListener(R.id.iv_analysis, R.id.iv_preview, R.id.iv_copy, R.id.iv_share);

        // The cover is center-cropped first and then given 8dp rounded corners with no margin, so
        // the rounding applies to the cropped bitmap.
        Glide.with(mContext)
                .load(Utils.getImageUrl(item.cover))
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8), 0))))
                .into((ImageView) holder.getView(R.id.iv_cover));
    }
}
