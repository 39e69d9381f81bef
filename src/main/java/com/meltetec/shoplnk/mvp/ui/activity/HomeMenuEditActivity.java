/*
 * Screen for editing a link's menu or page, with a segmented radio group that switches between a
 * ShopMenuFragment and a ShopPageFragment. initData reads the link id and detail model from the
 * intent, then builds or restores the fragments, then installs the listener that switches between
 * them. Fragments are swapped by hiding one and showing the other rather than replacing, so each
 * keeps its state while the other is on screen. The save label is shown only on the menu tab, and
 * tapping it asks the menu fragment to order its menus; the back icon finishes the activity.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerHomeMenuEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeMenuEditContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.presenter.HomeMenuEditPresenter;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopMenuFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.ShopPageFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Edit Menu or Page
 */

public class HomeMenuEditActivity extends BaseActivity<HomeMenuEditPresenter> implements HomeMenuEditContract.View {

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.segmented_group)
    SegmentedGroup mSegmentedGroup;

    private String mLinkId;
    private LinkDetailModel mDetailModel;

    private ShopMenuFragment mMenuFragment;
    private ShopPageFragment mPageFragment;

    /**
     * Tracks the fragment currently shown, so that switchFragment knows which one to hide.
     */
    private Fragment mCurrentFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeMenuEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initDatas must run before initFragments, because the fragment arguments read mLinkId and
        // mDetailModel.tab.
        initDatas();
        initFragments();
        initEvents();
    }

    private void initDatas(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mDetailModel = extras.getParcelable("detail");
        }
    }

    private void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putParcelable("menu", mDetailModel.tab);
        // After the activity is recreated, the fragment manager has already restored fragments
        // under these tags, so they are reused instead of adding duplicates to the container.
        Fragment restoredMenu = getSupportFragmentManager().findFragmentByTag("ShopMenuFragment");
        Fragment restoredPage = getSupportFragmentManager().findFragmentByTag("ShopPageFragment");
        mMenuFragment = restoredMenu != null ? (ShopMenuFragment) restoredMenu : ShopMenuFragment.newInstance(bundle);
        mPageFragment = restoredPage != null ? (ShopPageFragment) restoredPage : ShopPageFragment.newInstance(bundle);

        // Only the menu fragment is added at the start; the page fragment is added the first time
        // the user switches to it.
        if (restoredMenu == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, mMenuFragment, "ShopMenuFragment")
                    .commit();
        }
        // If a restored page fragment is still visible, it counts as current; otherwise the menu
        // fragment does.
        mCurrentFragment = (restoredPage != null && !restoredPage.isHidden()) ? mPageFragment : mMenuFragment;
    }

    private void initEvents() {
        mSegmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_menu) {
                mTvSave.setVisibility(View.VISIBLE);
                switchFragment(mMenuFragment, "ShopMenuFragment");
            } else {
                mTvSave.setVisibility(View.GONE);
                switchFragment(mPageFragment, "ShopPageFragment");
            }
        });
    }

    private void switchFragment(Fragment toFragment, String tag) {
        // Selecting the tab that is already shown starts no transaction.
        if (mCurrentFragment != toFragment) {
            // On its first showing a fragment is added with its tag, so that initFragments can
            // find it again by tag after recreation.
            if (!toFragment.isAdded()) {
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


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_menu_edit;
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

    @Override
    public void killMyself() {
        finish();
    }



    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.tv_save:
                // Saving only acts while the menu tab is checked; on the page tab the save label
                // is hidden and the click does nothing.
                if (mSegmentedGroup.getCheckedRadioButtonId() == R.id.rb_menu) {
                    mMenuFragment.orderMenus(true);
                }
                break;
            default:
                break;
        }
    }
}
