/*
 * Binds SetPwdActivity's toolbar action, email text and two password fields into its fields, and
 * sends toolbar clicks to onViewClicked. unbind clears all of this, and it can run only once.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View view2131362951;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    view2131362951 = view;
    // The debouncing listener ignores rapid repeat taps. The handler takes no view because only
    // one view is bound to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEtConfirm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTvEmail = null;
    target.mEtPwd = null;
    target.mEtConfirm = null;

    // Removing the listener drops the toolbar view's reference to the activity.
    view2131362951.setOnClickListener(null);
    view2131362951 = null;
  }
}
