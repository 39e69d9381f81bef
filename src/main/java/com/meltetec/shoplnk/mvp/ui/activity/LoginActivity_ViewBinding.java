/*
 * Binds the login screen's views into fields of a LoginActivity and routes clicks on four views to
 * its onViewClicked(View), then undoes that work on unbind. The constructor looks up each required
 * view under the source root, casts it to the field's type and stores it on the target. It also
 * keeps its own reference to each clickable view, so unbind can detach their listeners later.
 * unbind may run only once: after the first call target is null, and a second call throws.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.meltetec.shoplnk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View signInButtonView;

  private View btnLoginView;

  private View tvSignUpView;

  private View tvForgottenPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'mSignInButton' and method 'onViewClicked'");
    target.mSignInButton = Utils.castView(view, R.id.sign_in_button, "field 'mSignInButton'", SignInButton.class);
    // Kept so unbind can remove this listener; the target field alone would not be enough, since
    // unbind clears it.
    signInButtonView = view;
    // Each of the four listeners passes the clicked view itself, so one handler on the activity
    // receives clicks from all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvToggle = Utils.findRequiredViewAsType(source, R.id.iv_pwd_toggle, "field 'mIvToggle'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Sign-up and forgotten-password views have no field on the target, so this binding holds the
    // only reference to them.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotten_password, "method 'onViewClicked'");
    tvForgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener removal below with
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer points at views from the old hierarchy.
    target.mLoginButton = null;
    target.mSignInButton = null;
    target.mEtEmail = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
    target.mIvToggle = null;
    target.mProgressBar = null;

    // Removing the listeners stops clicks from reaching a target whose fields have already been
    // cleared.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvForgottenPasswordView.setOnClickListener(null);
    tvForgottenPasswordView = null;
  }
}
