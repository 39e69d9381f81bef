/*
 * Connects ChangePwdActivity's fields to the views in its layout and sends toolbar_right clicks to
 * onViewClicked; unbind undoes both. The constructor looks up every view under a source view and
 * throws at once if a view is missing or has the wrong type. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltetec.shoplnk.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View view7f0a0487;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // With no source given, the lookup searches the window's decor view, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Kept so that unbind can still detach the click listener after the activity's own field for
    // this view has been set to null.
    view7f0a0487 = view;
    // The debouncing listener ignores a repeat click that arrives before the first click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'mEtCurrentPassword'", TextInputEditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", TextInputEditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", TextInputEditText.class);
    target.mTilCurrent = Utils.findRequiredViewAsType(source, R.id.til_current, "field 'mTilCurrent'", TextInputLayout.class);
    target.mTilNew = Utils.findRequiredViewAsType(source, R.id.til_new, "field 'mTilNew'", TextInputLayout.class);
    target.mTilConfirm = Utils.findRequiredViewAsType(source, R.id.til_confirm, "field 'mTilConfirm'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mEtCurrentPassword = null;
    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mTilCurrent = null;
    target.mTilNew = null;
    target.mTilConfirm = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
  }
}
