/*
 * Hosts the Products tab as two pages in a ViewPager with tabs: products at index 0 and
 * collections at index 1. The search and add buttons act on whichever page is shown when they are
 * tapped. Index 0 leads to product search or a product type popup; any other index leads to
 * collection search or the collection editor. The fragment itself makes no presenter calls.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductsComponent;
import com.meltetec.shoplnk.mvp.contract.ProductsContract;
import com.meltetec.shoplnk.mvp.presenter.ProductsPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.CollectionEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.CollectionSearchActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductSearchActivity;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectProductTypePpw;

/**
 * The Products tab: the product list and the collection list as two pages, with search and add
 * for the page shown.
 */
public class ProductsFragment extends BaseFragment<ProductsPresenter> implements ProductsContract.View {

    /**
     * Its current item decides what the search and add buttons open.
     */
    private ViewPager mViewPager;

    public static ProductsFragment newInstance() {
        return new ProductsFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerProductsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        mViewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // Both pages are created once per initView and returned as they are by getItem. Titles are
        // indexed in parallel with these fragments, so both arrays must keep the same length and
        // order.
        Fragment[] fragments = {ProductChildFragment.newInstance(), CollectionChildFragment.newInstance()};
        int[] titles = {R.string.products, R.string.collections};
        // The child fragment manager makes the pages belong to this fragment. With this behaviour
        // only the visible page is resumed; the other is held at the started state.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Tabs are built from the adapter's page titles and follow the pager's current page.
        tabLayout.setupWithViewPager(mViewPager);
        view.findViewById(R.id.tv_search).setOnClickListener(v -> ArmsUtils.startActivity(
                mViewPager.getCurrentItem() == 0 ? ProductSearchActivity.class : CollectionSearchActivity.class));
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() == 0) {
                Bundle bundle = new Bundle();
                // Adding a product opens a type choice popup, passing POST_FOR_PRODUCT under
                // "type" in its bundle.
                bundle.putInt("type", IConstants.POST_FOR_PRODUCT);
                new XPopup.Builder(mContext).asCustom(new SelectProductTypePpw(mContext, bundle)).show();
            } else {
                ArmsUtils.startActivity(CollectionEditActivity.class);
            }
        });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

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
}
