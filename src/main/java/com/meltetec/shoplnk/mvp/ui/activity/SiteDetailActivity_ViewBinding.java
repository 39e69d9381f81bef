/*
 * Binds SiteDetailActivity's views and click handlers through ButterKnife. The constructor looks
 * up each required view by id under the source view and assigns the five annotated fields. It also
 * routes clicks from seven views to onViewClicked through debouncing listeners. It keeps its own
 * references to the clickable views so that unbind can detach their listeners, after which the
 * activity's view fields are null.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meltetec.shoplnk.R;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  private SiteDetailActivity target;

  private View toolbarRightView;

  private View btnCustomizeView;

  private View ivCopyView;

  private View clEditUrlView;

  private View clAdvancedView;

  private View btnDeleteView;

  private View clCtmMsgView;

  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap launches only
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only fill fields and get no click listener.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTvLinkUrl = Utils.findRequiredViewAsType(source, R.id.tv_link_url, "field 'mTvLinkUrl'", TextView.class);
    target.mTvUpgradeHint = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_hint, "field 'mTvUpgradeHint'", TextView.class);
    // These views have no field in the activity, so only the local reference kept for unbind
    // remains.
    view = Utils.findRequiredView(source, R.id.btn_customize, "method 'onViewClicked'");
    btnCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_edit_url, "method 'onViewClicked'");
    clEditUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_advanced, "method 'onViewClicked'");
    clAdvancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ctm_msg, "method 'onViewClicked'");
    clCtmMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mStatusView = null;
    target.mRlContainer = null;
    target.mTvLinkUrl = null;
    target.mTvUpgradeHint = null;

    // Clearing each listener removes the views' reference back to the activity through the click
    // handlers.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    btnCustomizeView.setOnClickListener(null);
    btnCustomizeView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    clEditUrlView.setOnClickListener(null);
    clEditUrlView = null;
    clAdvancedView.setOnClickListener(null);
    clAdvancedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    clCtmMsgView.setOnClickListener(null);
    clCtmMsgView = null;
  }
}
