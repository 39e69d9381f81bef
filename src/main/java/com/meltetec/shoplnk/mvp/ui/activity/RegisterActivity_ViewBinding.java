/*
 * Connects RegisterActivity's form views to its fields and sends clicks on four of them to its
 * onViewClicked(View), then undoes both in unbind. The constructor looks each view up by id in the
 * source hierarchy, casts it to the field's type and assigns it. For each clickable view it also
 * keeps the View in a private field so unbind can detach that listener later. unbind may run only
 * once, and it leaves every bound activity field null.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.meltetec.shoplnk.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0a03fd;

  private View view7f0a00b2;

  private View view7f0a0549;

  private View view7f0a0515;

  /**
   * This constructor searches the whole window, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'mSignInButton' and method 'onViewClicked'");
    target.mSignInButton = Utils.castView(view, R.id.sign_in_button, "field 'mSignInButton'", SignInButton.class);
    view7f0a03fd = view;
    // Sign-in, register, send-code and login clicks all reach the same onViewClicked(View), which
    // must tell them apart by the view passed in. The debouncing listener drops a repeat click
    // that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'mTvAgreement'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvToggle = Utils.findRequiredViewAsType(source, R.id.iv_pwd_toggle, "field 'mIvToggle'", ImageView.class);
    target.mConfirmToggle = Utils.findRequiredViewAsType(source, R.id.iv_confirm_toggle, "field 'mConfirmToggle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    view7f0a0549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // tv_login is bound only for its click, so no activity field receives it and unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f0a0515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mSignInButton = null;
    target.mTvAgreement = null;
    target.mEtEmail = null;
    target.mEtPwd = null;
    target.mBtnRegister = null;
    target.mIvToggle = null;
    target.mConfirmToggle = null;
    target.mTvSendCode = null;
    target.mEtConfirmPwd = null;
    target.mEtVerifyCode = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    view7f0a03fd.setOnClickListener(null);
    view7f0a03fd = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a0549.setOnClickListener(null);
    view7f0a0549 = null;
    view7f0a0515.setOnClickListener(null);
    view7f0a0515 = null;
  }
}
