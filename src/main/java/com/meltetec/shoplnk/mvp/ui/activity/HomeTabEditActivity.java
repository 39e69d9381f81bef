/*
 * Edits a link's tabs and shows its page view in one container. It reads the link id, site type
 * and detail model from the intent extras. It then builds a tab fragment and a page fragment,
 * using the bio-site tab fragment for site type 2 and the regular one, fed the detail's tab,
 * otherwise. A segmented control switches between the two fragments by hiding one and adding or
 * showing the other. Save is visible only on the menu segment and asks the tab fragment to store
 * its order. initData runs three steps in a fixed order: read the extras, build the fragments,
 * then attach the listener.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.di.component.DaggerHomeTabEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeTabEditContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.presenter.HomeTabEditPresenter;
import com.meltetec.shoplnk.mvp.ui.fragment.BioShopTabFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopPageFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopTabFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Edit tab order and content
 */

public class HomeTabEditActivity extends BaseActivity<HomeTabEditPresenter> implements HomeTabEditContract.View {

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.segmented_group)
    SegmentedGroup mSegmentedGroup;
    private String mLinkId;
    /**
     * Site type from the extras; 2 selects the bio-site tab fragment and causes the whole detail
     * model to be passed on.
     */
    private int mPart;
    private LinkDetailModel mDetailModel;
    private Fragment mTabFragment, mPageFragment;
    /**
     * The fragment currently visible in the container; switchFragment hides it before showing the
     * next one.
     */
    private Fragment mCurrentFragment;


    /**
     *
     * @param bundle link_id: link id.
     *               site_type: 2 for bio-site.
     *               detail: link detail model.
     */

    public static void start(Context mContext, Bundle bundle){
        // The caller's bundle becomes the intent extras that initDatas reads back.
        Intent intent = new Intent(mContext, HomeTabEditActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app-wide component and this view, then injects
        // the presenter.
        DaggerHomeTabEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_tab_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initFragments depends on the fields that initDatas sets, and the listener attached in
        // initEvents depends on both fragments existing.
        initDatas();
        initFragments();
        initEvents();
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the fields keep their defaults: a null id, site type 0 and a null model.
        if ( bundle != null ){
            mLinkId = bundle.getString("link_id");
            mPart = bundle.getInt("site_type");
            mDetailModel = bundle.getParcelable("detail");
        }
    }

    private void initFragments() {
        // One bundle is shared by both fragments, so the page fragment also receives whichever of
        // "detail" or "tab" was added for the tab fragment.
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("site_type", mPart);
        if ( mPart == 2 ){ // bio-site
            bundle.putParcelable("detail", mDetailModel);
            mTabFragment = BioShopTabFragment.newInstance(bundle);
        } else {
            bundle.putParcelable("tab", mDetailModel.tab);
            mTabFragment = ShopTabFragment.newInstance(bundle);
        }
        mPageFragment = ShopPageFragment.newInstance(bundle);
        // Both tab fragment classes are added under the tag "ShopTabFragment", so this lookup
        // finds either one after the activity is recreated.
        Fragment restoredTab = getSupportFragmentManager().findFragmentByTag("ShopTabFragment");
        if ( restoredTab != null ){
            // The fragment manager has restored the fragments, so reuse them instead of adding new ones.
            mTabFragment = restoredTab;
            Fragment restoredPage = getSupportFragmentManager().findFragmentByTag("ShopPageFragment");
            if ( restoredPage != null ){
                mPageFragment = restoredPage;
            }
            // After a restore, the page fragment counts as current only if it is added and not
            // hidden. For example, if it was left showing it stays current; otherwise the tab
            // fragment does.
            mCurrentFragment = mPageFragment.isAdded() && !mPageFragment.isHidden() ? mPageFragment : mTabFragment;
            return;
        }
        // On a first launch only the tab fragment is added; the page fragment is added the first
        // time the user switches to it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mTabFragment, "ShopTabFragment")
                .commit();
        mCurrentFragment = mTabFragment;
    }

    private void initEvents() {
        mSegmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The menu segment shows the tab fragment together with Save. Any other checked id
            // shows the page fragment and hides Save.
            if ( checkedId == R.id.rb_menu ){
                mTvSave.setVisibility(View.VISIBLE);
                switchFragment(mTabFragment, "ShopTabFragment");
            } else {
                mTvSave.setVisibility(View.GONE);
                switchFragment(mPageFragment, "ShopPageFragment");
            }
        });
    }

    private void switchFragment(Fragment toFragment, String tag){
        // Switching to the fragment already shown does nothing, so that fragment is never hidden
        // by mistake.
        if ( mCurrentFragment != toFragment ){
            // The first switch to a fragment adds it under the tag, and later switches only show
            // it again, so each fragment is added at most once.
            if ( !toFragment.isAdded() ){
                getSupportFragmentManager().beginTransaction()
                        .hide(mCurrentFragment)
                        .add(R.id.fragment_container, toFragment, tag)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mCurrentFragment)
                        .show(toFragment)
                        .commit();
            }
            mCurrentFragment = toFragment;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            killMyself();
        } else if (id == R.id.tv_save) {
            // Save acts only while the menu segment is checked, which matches the only time the
            // Save view is visible.
            if ( mSegmentedGroup.getCheckedRadioButtonId() == R.id.rb_menu ){
                // mTabFragment is typed as a plain Fragment, so the concrete class decides which
                // orderTabs is called.
                if ( mTabFragment instanceof ShopTabFragment ){
                    ((ShopTabFragment)mTabFragment).orderTabs(true);
                } else if ( mTabFragment instanceof  BioShopTabFragment ){
                    ((BioShopTabFragment)mTabFragment).orderTabs(true);
                }
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are shown as a snackbar.
        com.meltetec.shoplnk.app.utils.Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
