/*
 * Analytics screen for one link. Six tabs each hold a fragment that receives the same link_id and
 * part from the launching intent. initData runs in a fixed order: it reads the extras, attaches
 * the tab and page listeners, then builds the tabs, icons and pager adapter. Selecting a tab moves
 * the pager, swiping a page selects its tab, and the selected tab shows its highlighted icon. For
 * a user whose stored pro flag is not 1, a blur group covers the content until a payment_success
 * event hides it.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.ui.fragment.DeviceFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.OverviewFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.SocialFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.SourceFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.SystemFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.TabFragment;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class InsightsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.group_blur)
    Group mGroupBlur;

    /**
     * Read from the extras. They stay 0 and null when the activity starts without extras, and
     * every fragment gets them unchanged.
     */
    private int mPart;
    private String mLinkId;
    /**
     * Both lists are indexed by tab position, parallel to the titles and fragments built in
     * initViews; a tab's position picks its icon from one list or the other.
     */
    private List<Integer> mSelectedIcons = new ArrayList<>();
    private List<Integer> mUnSelectIcons = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insights;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initEvents();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.insights);
    }


    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPart = bundle.getInt("part");
        }
    }

    private void initEvents() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the page changes, onPageSelected selects this same tab again. Because it is
                // already selected, TabLayout reports it to onTabReselected, which is empty, so
                // the two listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition(),true);

                // Relies on every tab having custom_tab_view set in initViews; a tab without a
                // custom view would return null here.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, mSelectedIcons.get(tab.getPosition()), 0, 0);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, mUnSelectIcons.get(tab.getPosition()), 0, 0);


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; the selection runs onTabSelected above,
                // which swaps the icons.
                mTabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        // One Bundle instance is passed to all six newInstance calls.
        Bundle b = new Bundle();
        b.putString("link_id", mLinkId);
        b.putInt("part", mPart);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add(getString(R.string.overview));
        mSelectedIcons.add(R.drawable.insight_overview);
        mUnSelectIcons.add(R.drawable.insight_overview_def);
        fragments.add(OverviewFragment.newInstance(b));

        titles.add(getString(R.string.social));
        mSelectedIcons.add(R.drawable.insight_social_press);
        mUnSelectIcons.add(R.drawable.insight_social_def);
        fragments.add(SocialFragment.newInstance(b));

        titles.add(getString(R.string.tab));
        mSelectedIcons.add(R.drawable.insight_tab_press);
        mUnSelectIcons.add(R.drawable.insight_tab_def);
        fragments.add(TabFragment.newInstance(b));

        titles.add(getString(R.string.source));
        mSelectedIcons.add(R.drawable.insight_source_press);
        mUnSelectIcons.add(R.drawable.insight_source_def);
        fragments.add(SourceFragment.newInstance(b));

        titles.add(getString(R.string.device));
        mSelectedIcons.add(R.drawable.insight_device_press);
        mUnSelectIcons.add(R.drawable.insight_device_def);
        fragments.add(DeviceFragment.newInstance(b));

        titles.add(getString(R.string.system));
        mSelectedIcons.add(R.drawable.insight_system_press);
        mUnSelectIcons.add(R.drawable.insight_system_def);
        fragments.add(SystemFragment.newInstance(b));

        // indexOf returns the first matching title, so position equals the loop index only while
        // the six titles all differ.
        for (String title : titles) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = View.inflate(this, R.layout.custom_tab_view, null);
            view.setSelected(false);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(title);
            int position = titles.indexOf(title);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, mUnSelectIcons.get(position), 0, 0);
            tab.setCustomView(view);

            // Adding the first tab to the empty layout selects it. The listener from initEvents is
            // already attached and the icon lists are filled, so onTabSelected switches that tab
            // to the highlighted icon; the other tabs keep the plain one.
            mTabLayout.addTab(tab);
        }

        // getItem returns instances from the list built above, so each position always yields the
        // same fragment.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // Overrides destroyItem without calling super, so FragmentPagerAdapter never detaches
            // a page that leaves the offscreen range; every visited fragment stays attached.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        };
        mViewPager.setAdapter(pagerAdapter);

        // Any pro value other than 1, such as 0, shows the blur over the insights; a value of 1
        // leaves the group's visibility unchanged.
        UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        if (userModel.pro != 1) {
            mGroupBlur.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick(R.id.btn_upgrade)
    public void onViewClicked() {
        // Opens the purchase screen tagged with ProSource.Insights; the blur is lifted only when a
        // payment_success event arrives.
        PurchaseActivity.start(InsightsActivity.this, ProSource.Insights.getValue());
    }

    @Subscriber(tag = "payment_success")
    public void onPaymentSuccessEvent(String status) {
        // The status string is not inspected, so any value posted under the payment_success tag
        // hides the blur.
        mGroupBlur.setVisibility(View.GONE);
    }
}
