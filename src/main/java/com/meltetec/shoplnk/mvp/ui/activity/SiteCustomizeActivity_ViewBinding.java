/*
 * Binds a site customisation screen: it finds its views in the layout, fills the activity's fields
 * and sends clicks on four views to onViewClicked. The toolbar-right and change-layout views get
 * both a field and a listener. The switch-template and preview views get only a listener, and the
 * web view container gets only a field. unbind clears the fields and listeners and can run only
 * once; a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SiteCustomizeActivity_ViewBinding implements Unbinder {
  private SiteCustomizeActivity target;

  private View view7f0a0487;

  private View view7f0a04b5;

  private View view7f0a0562;

  private View view7f0a0536;

  public SiteCustomizeActivity_ViewBinding(SiteCustomizeActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SiteCustomizeActivity_ViewBinding(final SiteCustomizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; no listener is set, so nothing extra is
    // kept for unbind.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'mWebViewContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_layout, "field 'mTvChangeLayout' and method 'onViewClicked'");
    target.mTvChangeLayout = Utils.castView(view, R.id.tv_change_layout, "field 'mTvChangeLayout'", TextView.class);
    view7f0a04b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this view; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_template, "method 'onViewClicked'");
    view7f0a0562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the switch-template view, this one is bound only for its click, and all four clicks
    // share the one handler.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
    view7f0a0536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteCustomizeActivity target = this.target;
    // target doubles as the bound flag; it is nulled first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mWebViewContainer = null;
    target.mTvChangeLayout = null;

    // Each stored view drops its listener so it no longer refers to the activity after unbinding.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a04b5.setOnClickListener(null);
    view7f0a04b5 = null;
    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;
    view7f0a0536.setOnClickListener(null);
    view7f0a0536 = null;
  }
}
