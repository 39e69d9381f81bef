/*
 * Shows customer messages for one of the user's links in two tabs, contact and subscribe, under a
 * header card for the current link. initData builds both fragment pages in a ViewPager tied to the
 * TabLayout, then requests the link list. onLoadSuccess stores the list, picks the first link,
 * fills the header and passes its id to each page through setData. Tapping the header opens a
 * popup anchored to it with mLinks and mLinkId. A "switch_link" event updates the header and
 * mLinkId.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerContactAndSubsComponent;
import com.meltetec.shoplnk.mvp.contract.ContactAndSubsContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.presenter.ContactAndSubsPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LinkListAttachPpw;
import com.meltetec.shoplnk.mvp.ui.fragment.ContactFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.SubscribeFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * <p>Description:  Contact & Subscribe</p>
 */
public class ContactAndSubsActivity extends BaseActivity<ContactAndSubsPresenter> implements ContactAndSubsContract.View {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_site_title)
    TextView mTvSiteTitle;
    @BindView(R.id.tv_site_url)
    TextView mTvSiteUrl;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * mTitles and mFragments are parallel lists read by the same position, so the title at index i
     * labels fragment i and both must stay the same length.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * mLinkId and mLinks stay null until a non-empty load succeeds, and a tap on the header before
     * then hands those nulls to the popup.
     */
    private String mLinkId;
    private List<LinkModel> mLinks;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContactAndSubsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contact_and_subs;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initTabLayout();
        mPresenter.getUserLinkList();
    }

    private void initToolbar() {
        setTitle(R.string.customer_messages);
    }

    private void initTabLayout() {
        mFragments.add(ContactFragment.newInstance());
        mFragments.add(SubscribeFragment.newInstance());
        mTitles.add(getString(R.string.contact));
        mTitles.add(getString(R.string.subscribe));

        // getItem returns the prebuilt instances from mFragments, so the fragments the pager shows
        // are the same objects onLoadSuccess later calls setData on.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // Called after the adapter is set so the tabs take their labels from getPageTitle, giving
        // "contact" then "subscribe".
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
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

    @OnClick(R.id.card_site_container)
    public void onViewClicked(View view) {
        new XPopup.Builder(this)
                .atView(view)
                .hasShadowBg(false)
                .isCenterHorizontal(true)
                .asCustom(new LinkListAttachPpw(this, mLinks, mLinkId))
                .show();
    }

    @Override
    public void onLoadSuccess(List<LinkModel> linkModels) {
        // A null or empty list leaves the header blank and the pages without a link id.
        if (!CollectionUtils.isEmpty(linkModels)) {
            mLinks = linkModels;
            LinkModel linkModel = linkModels.get(0);
            mLinkId = linkModel.id;

            Glide.with(this)
                    .load(Utils.getImageUrl(linkModel.cover))
                    .into(mIvLogo);
            mTvSiteTitle.setText(linkModel.title);
            mTvSiteUrl.setText(Utils.getLinkUrl(linkModel));
            // Each page must be a BaseFragment, otherwise this cast throws ClassCastException.
            for (Fragment fragment : mFragments) {
                ((BaseFragment) fragment).setData(linkModel.id);
            }
        }
    }

    /**
     * Receives event bus posts tagged "switch_link"; only the header and mLinkId change, and the
     * pages are not given the new id here.
     */
    @Subscriber(tag = "switch_link")
    public void onSwitchLinkEvent(LinkModel linkModel) {
        if (linkModel != null) {
            mLinkId = linkModel.id;
            Glide.with(this)
                    .load(Utils.getImageUrl(linkModel.cover))
                    .into(mIvLogo);
            mTvSiteTitle.setText(linkModel.title);
            mTvSiteUrl.setText(Utils.getLinkUrl(linkModel));
        }
    }
}
