/*
 * Signs a user in by email and password, by Facebook or by Google, and hands each path to
 * LoginPresenter. The screen validates the input or collects a provider token, the presenter logs
 * in, and the result comes back through onLoginSuccess, onGoogleLoginSuccess,
 * onFacebookLoginSuccess or onLoginFailed. On success the uid, token and expiry are stored in the
 * default MMKV store, user info is requested, and the user is sent to shop settings or to
 * MainActivity. Facebook results arrive through mCallbackManager and Google results through
 * onActivityResult, so initData must set both up before any sign-in starts.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.CircularAnim;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerLoginComponent;
import com.meltetec.shoplnk.mvp.contract.LoginContract;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.LoginPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.ForgetPwdCenterPpw;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Request code passed when launching Google sign-in and checked in onActivityResult to pick
     * out that result.
     */
    private static final int RC_SIGN_IN = 348;

    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_pwd_toggle)
    ImageView mIvToggle;
    @BindView(R.id.login_button)
    LoginButton mLoginButton;
    @BindView(R.id.sign_in_button)
    SignInButton mSignInButton;

    private LoadingDialog mLoadingDialog;
    /**
     * True while the password is masked, which is how the field starts.
     */
    private boolean isHide = true;
    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initFbLoginButton();
        initGoogleSignIn();
        initEvents();
    }

    private void initToolbar() {
        setTitle(R.string.login);
    }

    private void initFbLoginButton() {
        mCallbackManager = CallbackManager.Factory.create();
        // Asks Facebook for profile and email access. FbCallback holds the activity through a weak
        // reference, so the callback registered here does not keep a finished screen reachable.
        mLoginButton.setPermissions("public_profile", "email");
        mLoginButton.registerCallback(mCallbackManager, new FbCallback(this));
    }

    private void initGoogleSignIn() {
        mSignInButton.setSize(SignInButton.SIZE_WIDE);

        // Requesting an ID token for server_client_id is what makes account.getIdToken available
        // in handleSignInResult, and that token is what the presenter receives.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void initEvents() {
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled only while both fields hold text. Each watcher checks its own
                // text and the other field's, so typing in either field updates the button.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mEtPwd.getText())) {
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(mEtEmail.getText())) {
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });

        mIvToggle.setOnClickListener(v -> {
            // The cursor position is saved before the transformation method is swapped and
            // restored afterwards, so the cursor stays where the user left it.
            int index = mEtPwd.getSelectionStart();
            // While the password is masked, a tap shows plain text with the open-eye icon;
            // otherwise the tap masks it again with the closed-eye icon.
            if (isHide) {
                mIvToggle.setImageResource(R.drawable.password_eyeopen_btn);
                mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                mIvToggle.setImageResource(R.drawable.password_eyeclose_btn);
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isHide = !isHide;
            mEtPwd.setSelection(index);
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and is not shown once the activity is finishing, so
        // no window opens for a closing screen.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook's login button delivers its result here, so every result goes to
        // mCallbackManager first. Only results with RC_SIGN_IN are read as Google sign-ins.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the screen is reopened with an email extra, the email field is filled in and focus
        // moves to the password field.
        if (intent.hasExtra("email")) {
            String email = intent.getStringExtra("email");
            mEtEmail.setText(email);
            mEtPwd.requestFocus();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when Google sign-in failed, and its message is shown
            // as a toast. A null account is ignored.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                if (mPresenter != null) {
                    mPresenter.loginByGoogle(account.getIdToken());
                }
            }

        } catch (ApiException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @OnClick({R.id.tv_forgotten_password, R.id.btn_login, R.id.tv_sign_up, R.id.sign_in_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login: {
                String email = mEtEmail.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // The checks run in order and stop at the first failure: the email must match
                // RegexUtils' email pattern, then Utils.isInvalidPwd must accept the password. The
                // keyboard is hidden, and the password goes through Utils.encryptPwd before it
                // reaches the presenter.
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.showShort(R.string.invalid_email_address);
                    return;
                }
                if (Utils.isInvalidPwd(pwd)) {
                    ToastUtils.showShort(R.string.invalid_password);
                    return;
                }
                if (mPresenter != null) {
                    KeyboardUtils.hideSoftInput(this);
                    mPresenter.login(email, Utils.encryptPwd(pwd));
                }
            }
            break;
            case R.id.tv_sign_up:
                ArmsUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgotten_password:
                new XPopup.Builder(this).asCustom(new ForgetPwdCenterPpw(this)).show();
                break;
            case R.id.sign_in_button:
                // The result comes back to onActivityResult under RC_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the Facebook callback and drops both references; the null checks keep this
        // from failing when either is already cleared.
        if (mLoginButton != null && mCallbackManager != null) {
            mLoginButton.unregisterCallback(mCallbackManager);
            mCallbackManager = null;
            mLoginButton = null;
        }
    }

    @Override
    public void onLoginSuccess(UserModel user, int infoComplete) {
        // Stores the session from the login response before anything else, then asks the presenter
        // for the user's info.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("uid", user.uid);
        mmkv.encode("token", user.token);
        mmkv.encode("expired", user.exp);

        if (mPresenter != null) {
            mPresenter.getUserInfo();
        }

        // Any infoComplete other than 0 and 200 sends the user to ShopSettingsActivity and stops
        // here. For example, 100 goes to shop settings, while 0 or 200 continues to the checks
        // below.
        if (infoComplete != 0 && 200 != infoComplete) {
            ArmsUtils.startActivity(ShopSettingsActivity.class);
            return;
        }

        // The social success callbacks write the google_signin and facebook_login flags before
        // they call this method. Social logins therefore go straight to MainActivity without the
        // animation, and killAll is given MainActivity so it is the screen left open.
        if (mmkv.decodeBool("google_signin") || mmkv.decodeBool("facebook_login")) {
            ArmsUtils.startActivity(MainActivity.class);
            AppManager.getAppManager().killAll(MainActivity.class);
            return;
        }

        // Email logins get an animation: the button shrinks to a circle half the progress bar's
        // height and the progress bar appears. 1500 ms later a reveal in colorAccent fills the
        // screen, and then MainActivity opens.
        CircularAnim.hide(mBtnLogin).endRadius(mProgressBar.getHeight() / 2)
                .go(() -> {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.postDelayed(() -> CircularAnim.fullActivity(this, mProgressBar)
                            .colorOrImageRes(R.color.colorAccent)
                            .go(() -> {
                                ArmsUtils.startActivity(MainActivity.class);
                                AppManager.getAppManager().killAll(MainActivity.class);
                            }), 1500);
                });
    }

    @Override
    public void onGoogleLoginSuccess(UserModel user, int infoComplete) {
        // The flag is set before calling onLoginSuccess, so that method takes the direct path to
        // MainActivity once the infoComplete check passes.
        MMKV.defaultMMKV().encode("google_signin", true);
        onLoginSuccess(user, infoComplete);
    }

    @Override
    public void onLoginFailed(UserModel user, String msg) {
        // user.type picks the reaction: 1 shows msg through showMessage, 2 and 3 show a confirm
        // dialog with the Google or the Facebook email hint, and any other type shows nothing.
        switch (user.type) {
            case 1: {
                showMessage(msg);
            }
            break;
            case 2:
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(null, getString(R.string.google_email_logged_hint),
                                getString(R.string.cancel), getString(R.string.ok), null,
                                null, true)
                        .bindLayout(R.layout.layout_confirm_dialog)
                        .show();
                break;
            case 3:
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(null, getString(R.string.fb_email_logged_hint),
                                getString(R.string.cancel), getString(R.string.ok), null,
                                null, true)
                        .bindLayout(R.layout.layout_confirm_dialog)
                        .show();
                break;
        }

    }

    @Override
    public void onFacebookLoginSuccess(UserModel user, int infoComplete) {
        MMKV.defaultMMKV().encode("facebook_login", true);
        onLoginSuccess(user, infoComplete);
    }

    /**
     * Receives the Facebook login results registered in initFbLoginButton. On success it sends the
     * access token string to the presenter, on cancel it only logs, and on error it shows the
     * message as a toast.
     */
    static class FbCallback implements FacebookCallback<LoginResult> {
        private WeakReference<LoginActivity> activityRef;

        FbCallback(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            LoginPresenter presenter = activityRef.get().mPresenter;
            if (presenter != null) {
                presenter.loginByFacebook(loginResult.getAccessToken().getToken());
            }
        }

        @Override
        public void onCancel() {
            Timber.d("Facebook login cancelled!");
        }

        @Override
        public void onError(FacebookException exception) {
            ToastUtils.showShort(exception.getMessage());
        }
    }


}
