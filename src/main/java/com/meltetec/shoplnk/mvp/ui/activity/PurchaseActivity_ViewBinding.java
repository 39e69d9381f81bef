package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meltetec.shoplnk.R;

/**
 * Links PurchaseActivity fields and click handlers to views found under a root view, and clears
 * them again on unbind.
 */
public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0276;

  private View view7f0a024b;

  private View view7f0a00ae;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // When only the activity is given, the window's decor view is the root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view has another type, so a layout
    // change fails at bind time instead of showing up later as a null field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager2'", ViewPager2.class);
    // Each icon is found once, then cast into the activity field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_personal_icon, "field 'mIvPersonalIcon' and method 'onViewClicked'");
    target.mIvPersonalIcon = Utils.castView(view, R.id.iv_personal_icon, "field 'mIvPersonalIcon'", ImageView.class);
    view7f0a0276 = view;
    // The debouncing listener drops further taps until the current one has been handled, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_icon, "field 'mIvBusinessIcon' and method 'onViewClicked'");
    target.mIvBusinessIcon = Utils.castView(view, R.id.iv_business_icon, "field 'mIvBusinessIcon'", ImageView.class);
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button has no activity field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTabLayout = null;
    target.mViewPager2 = null;
    target.mIvPersonalIcon = null;
    target.mIvBusinessIcon = null;

    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
  }
}
