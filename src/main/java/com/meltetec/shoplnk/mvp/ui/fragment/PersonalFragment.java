/*
 * Shows the personal plan offer: a list of plan features and a monthly or yearly choice whose
 * selection decides the SKU returned by getPersonalSku. initData fills the feature list and
 * preselects the yearly option. Taps on either option container go to onViewClicked, which flips
 * the selected state of the containers, radio images and labels. getPersonalSku reads that state
 * from the monthly container, guarded by mDestroyed, which onDestroyView sets.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.ui.adapter.ProFeatureQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class PersonalFragment extends BaseFragment implements IView {

    @BindView(R.id.rv_features)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_monthly)
    ConstraintLayout mClMonthly;
    @BindView(R.id.cl_yearly)
    ConstraintLayout mClYearly;
    @BindView(R.id.rb_monthly)
    ImageView mRbMonthly;
    @BindView(R.id.rb_annually)
    ImageView mRbYearly;
    @BindView(R.id.tv_monthly_price)
    TextView mTvMonthlyPrice;
    @BindView(R.id.tv_annually_price)
    TextView mTvYearlyPrice;
    @BindView(R.id.tv_monthly_price_of_annually)
    TextView mTvMonthlyPriceOfAnnually;
    @BindView(R.id.tv_annually_label)
    TextView mTvAnnuallyLabel;
    @BindView(R.id.tv_monthly_label)
    TextView mTvMonthlyLabel;

    /**
     * Set when the view is torn down so getPersonalSku stops reading view state; it is only ever
     * set to true here.
     */
    private boolean mDestroyed;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initViews();
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Nine fixed feature strings, shown in this order by ProFeatureQuickAdapter.
        List<String> list = Arrays.asList(getString(R.string.advanced_statistics), getString(R.string._100_products_per_site),
                getString(R.string._5_images_per_product), getString(R.string.fb_and_ig_100_posts),
                getString(R.string._20_images_per_gallery), getString(R.string.seo),
                getString(R.string.google_analytics), getString(R.string.facebook_pixel),
                getString(R.string.remove_logo));
        ProFeatureQuickAdapter adapter = new ProFeatureQuickAdapter(list);
        mRecyclerView.setAdapter(adapter);
    }

    private void initViews() {
        // Yearly starts selected, so getPersonalSku returns the yearly SKU until monthly is
        // tapped; the radio images are only set in onViewClicked, so they start as the layout
        // defines them.
        mClYearly.setSelected(true);
        // The price is a literal formatted into the billed_annually resource, so changing the
        // yearly price means editing this string.
        mTvYearlyPrice.setText(getString(R.string.billed_annually, "$46.99"));
        mTvYearlyPrice.setSelected(true);
        mTvAnnuallyLabel.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        // Set before super.onDestroyView so the flag is already true while the base teardown runs.
        mDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }


    @Override
    public void launchActivity(Intent intent) {
        // A null intent is rejected here before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }



    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }


    @OnClick({R.id.cl_monthly, R.id.cl_yearly})
    public void onViewClicked(View view) {
        // Each branch sets every view that depends on the choice, so the two options stay mutually
        // exclusive. For example, tapping the monthly container selects mClMonthly and deselects
        // mClYearly, and getPersonalSku then returns the monthly SKU. Any other id leaves the
        // state unchanged.
        switch (view.getId()) {
            case R.id.cl_monthly:
                mRbMonthly.setImageResource(R.drawable.ic_radio_checked);
                mRbYearly.setImageResource(R.drawable.ic_radio_unchecked);
                mClMonthly.setSelected(true);
                mClYearly.setSelected(false);
                mTvMonthlyLabel.setSelected(true);
                mTvMonthlyPrice.setSelected(true);
                mTvMonthlyPriceOfAnnually.setSelected(false);
                mTvAnnuallyLabel.setSelected(false);
                break;
            case R.id.cl_yearly:
                mRbMonthly.setImageResource(R.drawable.ic_radio_unchecked);
                mRbYearly.setImageResource(R.drawable.ic_radio_checked);
                mClYearly.setSelected(true);
                mClMonthly.setSelected(false);
                mTvMonthlyLabel.setSelected(false);
                mTvMonthlyPrice.setSelected(false);
                mTvMonthlyPriceOfAnnually.setSelected(true);
                mTvAnnuallyLabel.setSelected(true);
                break;
        }
    }

    /**
     * Returns the SKU of the selected plan; once the view is destroyed the yearly plan is used.
     */
    public String getPersonalSku() {

        // mDestroyed is tested first, so the short-circuit skips reading mClMonthly once the view
        // is gone.
        if (!mDestroyed && mClMonthly.isSelected()) {
            return "com.meltetec.shoplnk.personal.monthly";
        } else {
            return "com.meltetec.shoplnk.personal.yearly";
        }
    }
}
