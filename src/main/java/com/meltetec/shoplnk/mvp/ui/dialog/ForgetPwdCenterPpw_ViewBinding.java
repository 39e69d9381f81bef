/*
 * Connects ForgetPwdCenterPpw to its layout. The constructor looks up the required email field and
 * the cancel and OK buttons in the source view, and routes both buttons' clicks to the target's
 * onViewClicked. unbind undoes every step. A missing view makes the lookup throw an error that
 * names the field or method from its description string.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ForgetPwdCenterPpw_ViewBinding implements Unbinder {
  /**
   * Set while bound; null marks the bindings as cleared.
   */
  private ForgetPwdCenterPpw target;

  /**
   * The cancel button is kept so that unbind can remove its listener.
   */
  private View view7f0a0098;

  private View view7f0a00ac;

  @UiThread
  public ForgetPwdCenterPpw_ViewBinding(ForgetPwdCenterPpw target) {
    // Searches the popup itself as the root, since the popup is a View that holds its content.
    this(target, target);
  }

  @UiThread
  public ForgetPwdCenterPpw_ViewBinding(final ForgetPwdCenterPpw target, View source) {
    this.target = target;

    View view;
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0a0098 = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap gives a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    // The OK button is kept for the same reason as the cancel button.
    view7f0a00ac = view;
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
    ForgetPwdCenterPpw target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the popup's reference to the EditText.
    target.mEtEmail = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
  }
}
