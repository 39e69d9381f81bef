/*
 * Shows the business plan's feature list and a monthly or yearly choice. The choice is kept only
 * as the selected state of the two option containers, so there is no separate field for it.
 * initData starts on yearly, each container's click calls select, and getBusinessSku reads the
 * monthly container's state back to pick the product id.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.ui.adapter.ProFeatureQuickAdapter;

import java.util.Arrays;

/**
 * The business plan: its features and a monthly or yearly choice, which decides getBusinessSku.
 */
public class BusinessFragment extends BaseFragment implements IView {

    /**
     * The selected flag of these containers is the only record of the chosen plan; getBusinessSku
     * reads mClMonthly's flag.
     */
    private View mClMonthly, mClYearly;
    private ImageView mRbMonthly, mRbYearly;

    public static BusinessFragment newInstance() {
        return new BusinessFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        mClMonthly = view.findViewById(R.id.cl_monthly);
        mClYearly = view.findViewById(R.id.cl_yearly);
        mRbMonthly = view.findViewById(R.id.rb_monthly);
        mRbYearly = view.findViewById(R.id.rb_annually);
        // Either container can be tapped to choose its plan: the monthly one passes true, the
        // yearly one false.
        mClMonthly.setOnClickListener(v -> select(true));
        mClYearly.setOnClickListener(v -> select(false));
        RecyclerView recyclerView = view.findViewById(R.id.rv_features);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(inflater.getContext()));
        // With nested scrolling off, the list does not take nested scroll events of its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new ProFeatureQuickAdapter(Arrays.asList(getString(R.string.advanced_statistics),
                getString(R.string._1000_products_per_site), getString(R.string._9_images_per_product),
                getString(R.string.fb_and_ig_100_posts), getString(R.string._50_images_per_gallery),
                getString(R.string.seo), getString(R.string.google_analytics), getString(R.string.facebook_pixel),
                getString(R.string.remove_logo))));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Yearly is the default each time data is initialised, so the monthly plan is only chosen
        // by a tap.
        select(false);
    }

    /**
     * Sets both containers and both radio images together, so exactly one plan is marked. For
     * example, select(true) makes monthly selected and checked, and yearly unselected and
     * unchecked.
     */
    private void select(boolean monthly) {
        mClMonthly.setSelected(monthly);
        mClYearly.setSelected(!monthly);
        mRbMonthly.setImageResource(monthly ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
        mRbYearly.setImageResource(monthly ? R.drawable.ic_radio_unchecked : R.drawable.ic_radio_checked);
    }

    /**
     * The SKU of the selected plan; yearly once the view is gone.
     */
    public String getBusinessSku() {
        // mClMonthly is null before initView, and getView is null once the view is destroyed. In
        // either case, as when yearly is chosen, the yearly id is returned.
        return mClMonthly != null && mClMonthly.isSelected() && getView() != null
                ? "com.meltetec.shoplnk.business.monthly" : "com.meltetec.shoplnk.business.yearly";
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
