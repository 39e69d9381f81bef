/*
 * Binds ConnectDomainActivity's view fields by resource id and routes clicks on the verify button
 * and copy icon to onViewClicked. Construction looks up each required view and fails with an
 * exception naming the field when a view is missing or of the wrong type. unbind clears the fields
 * and listeners again and may run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ConnectDomainActivity_ViewBinding implements Unbinder {
  private ConnectDomainActivity target;

  private View btnVerifyView;

  private View ivCopyView;

  @UiThread
  public ConnectDomainActivity_ViewBinding(ConnectDomainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectDomainActivity_ViewBinding(final ConnectDomainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mEtDomain = Utils.findRequiredViewAsType(source, R.id.et_domain, "field 'mEtDomain'", EditText.class);
    target.mTvCnameDomain = Utils.findRequiredViewAsType(source, R.id.tv_cname_domain, "field 'mTvCnameDomain'", TextView.class);
    target.mClWaitingTips = Utils.findRequiredViewAsType(source, R.id.cl_waiting_tips, "field 'mClWaitingTips'", ConstraintLayout.class);
    // The verify button is both a field and a click target, so it is found once, cast for the
    // field, and kept in btnVerifyView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onViewClicked'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    btnVerifyView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUnverifiedContainer = Utils.findRequiredViewAsType(source, R.id.ll_unverified_container, "field 'mLlUnverifiedContainer'", LinearLayout.class);
    target.mClVerifiedContainer = Utils.findRequiredViewAsType(source, R.id.cl_verified_container, "field 'mClVerifiedContainer'", ConstraintLayout.class);
    target.mTvCustomDomain = Utils.findRequiredViewAsType(source, R.id.tv_custom_domain, "field 'mTvCustomDomain'", TextView.class);
    // The copy icon has no field in the activity; the reference is kept only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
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
    ConnectDomainActivity target = this.target;
    // target is nulled just below, so a second unbind call ends here with IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbarRight = null;
    target.mEtDomain = null;
    target.mTvCnameDomain = null;
    target.mClWaitingTips = null;
    target.mBtnVerify = null;
    target.mLlUnverifiedContainer = null;
    target.mClVerifiedContainer = null;
    target.mTvCustomDomain = null;

    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
