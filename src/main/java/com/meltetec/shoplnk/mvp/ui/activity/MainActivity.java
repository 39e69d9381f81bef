/*
 * Hosts the main screen, where a bottom navigation bar switches four fragments (home, products,
 * help, settings) inside one container. initData sets up the bar, creates all four fragments and
 * adds only home. Later, a selection adds a fragment on its first use and otherwise hides the
 * current fragment and shows the chosen one, so hidden fragments keep their views.
 * mCurrentFragment records which fragment is visible. Key presses are first offered to an attached
 * HelpFragment.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.fragment.HelpFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.HomeFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.ProductsFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.SettingsFragment;

import java.util.List;

public class MainActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {

    @BindView(R.id.bottom_nav)
    BottomNavigationView mBottomNavigationView;
    private HomeFragment mHomeFragment;
    /**
     * Always refers to a fragment that is already added, because switchFragment hides it before
     * showing the next one.
     */
    private Fragment mCurrentFragment;
    private ProductsFragment mProductsFragment;
    private SettingsFragment mSettingsFragment;
    private HelpFragment mHelpFragment;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initNavigationView();
        initFragments();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    private void initNavigationView() {
        // A null tint list makes the bar draw icons in their own colours instead of a shared tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnItemSelectedListener(this);
    }

    private void initFragments() {
        mHomeFragment = HomeFragment.newInstance();
        mProductsFragment = ProductsFragment.newInstance();
        mHelpFragment = HelpFragment.newInstance();
        mSettingsFragment = SettingsFragment.newInstance();

        // Only home is added at startup; the other fragments are added the first time their item
        // is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mHomeFragment, "HomeFragment")
                .commit();
        mCurrentFragment = mHomeFragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                switchFragment(mHomeFragment, "HomeFragment");
                break;
            case R.id.nav_product:
                // The products fragment is tagged "TemplateFragment", so any lookup by tag has to
                // use that string.
                switchFragment(mProductsFragment, "TemplateFragment");
                break;
            case R.id.nav_help:
                switchFragment(mHelpFragment, "HelpFragment");
                break;
            case R.id.nav_settings:
                switchFragment(mSettingsFragment, "SettingsFragment");
                break;
            default:
                break;
        }
        // Returning true for every item, including unmatched ids, lets the bar mark the tapped
        // item as selected.
        return true;
    }

    private void switchFragment(Fragment targetFragment, String tag) {
        // Tapping the item that is already shown does nothing.
        if (mCurrentFragment != targetFragment) {
            // The first visit adds the fragment and later visits only show it, so a fragment is
            // never added twice.
            if (!targetFragment.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(mCurrentFragment)
                        .add(R.id.fragment_container, targetFragment, tag)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(mCurrentFragment)
                        .show(targetFragment)
                        .commit();
            }
            mCurrentFragment = targetFragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search stops at the first HelpFragment found, even if it is hidden. If that fragment
        // handles the key (for example a back press), the event is consumed; if not, default
        // handling runs.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            if(fragment instanceof HelpFragment) {
                if (((HelpFragment) fragment).onKeyDown(keyCode, event)) {
                    return true;
                }

                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            // onDestroyView is called directly on every fragment still held by the manager before
            // the activity's own teardown.
            fragment.onDestroyView();
        }
        super.onDestroy();
    }

    /**
     * Because super is not called, the fragment manager saves nothing, so after recreation
     * initData adds a fresh home fragment to an empty container.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally skips saving state so fragments are not restored
    }

    /**
     * This activity asks the app component for nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
