/*
 * Feeds guide pages to a banner. onCreateHolder inflates one recycle_item_guide view per page, and
 * onBindView sets that page's image and title from the resource ids held in its GuideBean.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.GuideBean;
import com.meltetec.shoplnk.mvp.ui.holder.GuideViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuideAdapter extends BannerAdapter<GuideBean, GuideViewHolder> {
    public GuideAdapter(List<GuideBean> datas) {
        super(datas);
    }

    @Override
    public GuideViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from Utils.getApp, not the parent's context;
        // attachToRoot is false because the banner adds the view itself.
        return new GuideViewHolder(LayoutInflater.from(Utils.getApp()).inflate(R.layout.recycle_item_guide, parent, false));
    }

    @Override
    public void onBindView(GuideViewHolder holder, GuideBean data, int position, int size) {
        holder.ivImage.setImageResource(data.imageResId);
        holder.tvTitle.setText(data.titleResId);
    }

}
