/*
 * Binds ContactAndSubsActivity's header, tab and pager views by resource id and forwards clicks on
 * the site card to onViewClicked. Missing or mistyped views fail construction with an exception
 * naming the field. unbind nulls the fields, detaches the listener and may be called only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meltetec.shoplnk.R;

public class ContactAndSubsActivity_ViewBinding implements Unbinder {
  private ContactAndSubsActivity target;

  private View cardSiteContainerView;

  @UiThread
  public ContactAndSubsActivity_ViewBinding(ContactAndSubsActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated into the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAndSubsActivity_ViewBinding(final ContactAndSubsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvSiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_site_title, "field 'mTvSiteTitle'", TextView.class);
    target.mTvSiteUrl = Utils.findRequiredViewAsType(source, R.id.tv_site_url, "field 'mTvSiteUrl'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The site card has no field; its reference is held only so unbind can clear the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.card_site_container, "method 'onViewClicked'");
    cardSiteContainerView = view;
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
    ContactAndSubsActivity target = this.target;
    // Because target is cleared on the first call, any repeat unbind throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvLogo = null;
    target.mTvSiteTitle = null;
    target.mTvSiteUrl = null;
    target.mIvDown = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    cardSiteContainerView.setOnClickListener(null);
    cardSiteContainerView = null;
  }
}
