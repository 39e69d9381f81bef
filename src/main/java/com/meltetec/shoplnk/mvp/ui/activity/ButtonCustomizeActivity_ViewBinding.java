/*
 * Binds the activity's view fields and the apply click. The constructor looks up each required
 * view in the given root and casts it. A missing id or a wrong view type throws at binding time,
 * with the field description passed in. The one-argument constructor uses the window's decor view
 * as the root. unbind reverses every binding.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.ui.widget.AutoHeightViewPager;

public class ButtonCustomizeActivity_ViewBinding implements Unbinder {
  private ButtonCustomizeActivity target;

  private View view7f0a0487;

  @UiThread
  public ButtonCustomizeActivity_ViewBinding(ButtonCustomizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ButtonCustomizeActivity_ViewBinding(final ButtonCustomizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept so unbind can remove this click listener later.
    view7f0a0487 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlWebViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_webView_container, "field 'mRlWebViewContainer'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", AutoHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonCustomizeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mRlWebViewContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
