/*
 * Runs the email sign-up screen: it checks the email, password, confirmation and verification code
 * on the device, then hands registration, code sending and Facebook or Google token sign-in to the
 * injected presenter, which answers through the view callbacks below. initData sets up the
 * Facebook callback manager, the Google client, the agreement links and the field listeners before
 * any click can use them. Social sign-in results arrive in onActivityResult, and the success
 * callbacks store the session in the default MMKV store before routing to the main or shop setup
 * screen. After each code email, a countdown locks the send-code link until it finishes or
 * onDestroy cancels it.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerRegisterComponent;
import com.meltetec.shoplnk.mvp.contract.RegisterContract;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.RegisterPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Locale;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it so that
     * only that result is parsed as a Google account.
     */
    private static final int RC_SIGN_IN = 989;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_pwd_toggle)
    ImageView mIvToggle;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_confirm_toggle)
    ImageView mConfirmToggle;
    @BindView(R.id.tv_register_agreement)
    TextView mTvAgreement;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.login_button)
    LoginButton mLoginButton;
    @BindView(R.id.sign_in_button)
    SignInButton mSignInButton;
    /**
     * True while the password field masks its text; the eye toggle flips it so the icon and the
     * transformation method stay in step.
     */
    private boolean isHide = true;
    /**
     * The same flag for the confirmation field, flipped only by its own toggle.
     */
    private boolean isConfirmHide = true;

    /**
     * Created in initFbLoginButton and given every activity result; set to null in onDestroy after
     * it is unregistered.
     */
    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Holds the running resend countdown so clearTimer can cancel it.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Created on the first showLoading and reused after that; hideLoading does nothing before
     * then.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which the click handlers and callbacks below null-check
        // before use.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Static nested class that holds only a weak reference, so the callback registered with the
     * Facebook SDK does not by itself keep the activity reachable.
     */
    static class FbCallback implements FacebookCallback<LoginResult> {
        private final WeakReference<RegisterActivity> activityRef;

        FbCallback(RegisterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            RegisterPresenter presenter = activityRef.get().mPresenter;
            if (presenter != null) {
                // Only the access token string is handed on, not the LoginResult.
                presenter.loginByFacebook(loginResult.getAccessToken().getToken());
            }
        }

        @Override
        public void onCancel() {
            // A cancelled login is only logged; the screen does not change.
            Timber.d("Facebook login cancelled!");
        }

        @Override
        public void onError(FacebookException error) {
            ToastUtils.showShort(error.getMessage());
        }
    }

    private void initToolbar() {
        setTitle(R.string.create_account);
    }

    private void initFbLoginButton() {
        mCallbackManager = CallbackManager.Factory.create();
        // Asks for public_profile and email; the callback fires only because onActivityResult
        // forwards results to mCallbackManager.
        mLoginButton.setPermissions("public_profile", "email");
        mLoginButton.registerCallback(mCallbackManager, new FbCallback(this));
    }

    private void initGoogleSignIn() {
        mSignInButton.setSize(SignInButton.SIZE_WIDE);
        // An ID token for the server client id is requested along with the email;
        // handleSignInResult sends that ID token to the presenter, and without requestIdToken
        // getIdToken would return null.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
    }

    /**
     * Builds the agreement sentence from four string pieces: a plain lead-in, a clickable link, a
     * plain conjunction, and a second clickable link. Each link opens Html5Activity with url,
     * title and adjust=false extras.
     */
    private void initViews() {
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle params = new Bundle();
                params.putString("url", "https://legal.example/service.html");
                params.putString("title", getString(R.string.terms_of_use));
                params.putBoolean("adjust", false);
                Html5Activity.start(RegisterActivity.this, params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Accent colour with no underline marks the text as a link.
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan servicesClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle params = new Bundle();
                params.putString("url", "https://legal.example/privacy.html");
                params.putString("title", getString(R.string.privacy_policy));
                params.putBoolean("adjust", false);
                Html5Activity.start(RegisterActivity.this, params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        // LinkMovementMethod is needed for ClickableSpan.onClick to fire at all; the transparent
        // highlight removes the press flash.
        mTvAgreement.setHighlightColor(Color.TRANSPARENT);
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Each setForegroundColor or setClickSpan applies to the text appended just before it, and
        // the spaces joined around the pieces keep the words apart.
        SpanUtils.with(mTvAgreement)
                .append(getString(R.string.signing_up))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_333333))
                .append(" ".concat(getString(R.string.terms_of_use)))
                .setClickSpan(privacyClickableSpan)
                .append(" ".concat(getString(R.string.and)).concat(" "))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_333333))
                .append(getString(R.string.privacy_policy))
                .setClickSpan(servicesClickableSpan)
                .create();
    }

    /**
     * The four watchers share one rule: the register button is enabled only while email, password,
     * confirmation and code are all non-empty. Each watcher tests its own Editable plus the other
     * three fields. Format checks wait for the click.
     */
    private void initEvents() {
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBtnRegister.setEnabled(!(TextUtils.isEmpty(editable) || TextUtils.isEmpty(mEtPwd.getText()) ||
                        TextUtils.isEmpty(mEtConfirmPwd.getText()) || TextUtils.isEmpty(mEtVerifyCode.getText())));
                // The send-code link appears only while the text matches RegexUtils' email pattern
                // and hides again as soon as it stops matching.
                if (RegexUtils.isEmail(editable)) {
                    mTvSendCode.setVisibility(View.VISIBLE);
                } else {
                    mTvSendCode.setVisibility(View.GONE);
                }
            }
        });
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBtnRegister.setEnabled(!(TextUtils.isEmpty(editable) || TextUtils.isEmpty(mEtConfirmPwd.getText()) ||
                        TextUtils.isEmpty(mEtEmail.getText()) || TextUtils.isEmpty(mEtPwd.getText())));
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
            public void afterTextChanged(Editable editable) {
                mBtnRegister.setEnabled(!(TextUtils.isEmpty(editable) || TextUtils.isEmpty(mEtConfirmPwd.getText()) ||
                        TextUtils.isEmpty(mEtEmail.getText()) || TextUtils.isEmpty(mEtVerifyCode.getText())));
            }
        });
        mEtConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBtnRegister.setEnabled(!(TextUtils.isEmpty(editable) || TextUtils.isEmpty(mEtPwd.getText()) ||
                        TextUtils.isEmpty(mEtEmail.getText()) || TextUtils.isEmpty(mEtVerifyCode.getText())));
            }
        });

        mIvToggle.setOnClickListener(view -> {
            // The cursor position is saved before the transformation swap and restored after it,
            // so the cursor stays where the user left it.
            int selectionEnd = mEtPwd.getSelectionStart();
            // Masked text switches to HideReturnsTransformationMethod to show plain text, with the
            // open-eye icon; otherwise it goes back to masking.
            if (isHide) {
                mIvToggle.setImageResource(R.drawable.password_eyeopen_btn);
                mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mIvToggle.setImageResource(R.drawable.password_eyeclose_btn);
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isHide = !isHide;
            mEtPwd.setSelection(selectionEnd);
        });
        mConfirmToggle.setOnClickListener(view -> {
            // Same toggle for the confirmation field, driven by isConfirmHide.
            int selectionEnd = mEtConfirmPwd.getSelectionStart();
            if (isConfirmHide) {
                mConfirmToggle.setImageResource(R.drawable.password_eyeopen_btn);
                mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mConfirmToggle.setImageResource(R.drawable.password_eyeclose_btn);
                mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isConfirmHide = !isConfirmHide;
            mEtConfirmPwd.setSelection(selectionEnd);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The Facebook and Google setup must run before onActivityResult or a Google click
        // dereferences mCallbackManager or mGoogleSignInClient.
        initToolbar();
        initFbLoginButton();
        initGoogleSignIn();
        initViews();
        initEvents();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first, whatever its request code.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when the Google sign-in did not succeed, and its message is
     * toasted. A null account or a missing presenter does nothing.
     */
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null && mPresenter != null) {
                mPresenter.loginByGoogle(account.getIdToken());
            }
        } catch (ApiException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skipped while the activity is finishing, so a late call does not show a dialog on a
        // closing window.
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
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar, while the local validation errors in
        // onViewClicked use toasts.
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_register, R.id.tv_login, R.id.sign_in_button, R.id.tv_send_code})
    public void onViewClicked(View view) {
        // Click dispatch for the four views bound in the annotation.
        switch (view.getId()) {
            case R.id.btn_register:
                String email = mEtEmail.getText().toString();
                String pwd = mEtPwd.getText().toString();
                String confirm = mEtConfirmPwd.getText().toString();
                // Checks run in order (email format, password rule, match), so only the first
                // failure is toasted. For example, a valid email with "abc123" and "abc124" that
                // passes the rule stops at the third check and shows pwd_and_confirm_different.
                // Empty fields never reach here because the button stays disabled.
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.showShort(R.string.invalid_email_address);
                } else if (Utils.isInvalidPwd(pwd)) {
                    ToastUtils.showShort(R.string.invalid_password);
                } else if (!TextUtils.equals(pwd, confirm)) {
                    ToastUtils.showShort(R.string.pwd_and_confirm_different);
                } else {
                    if (mPresenter != null) {
                        // The password goes through Utils.encryptPwd before leaving the screen;
                        // the verification code is sent as typed.
                        mPresenter.register(email, Utils.encryptPwd(pwd), mEtVerifyCode.getText().toString());
                    }
                }
                break;

            case R.id.tv_login:
                ArmsUtils.startActivity(LoginActivity.class);
                break;

            case R.id.sign_in_button:
                // The result returns through onActivityResult tagged with RC_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
                break;

            case R.id.tv_send_code:
                // The email format is checked again at click time. The keyboard is hidden before
                // the request, and a successful send reaches onEmailSendSuccess, which starts the
                // countdown.
                if (RegexUtils.isEmail(mEtEmail.getText())) {
                    KeyboardUtils.hideSoftInput(this);
                    if (mPresenter != null) {
                        mPresenter.sendVerifyCode(mEtEmail.getText().toString());
                    }
                } else {
                    ToastUtils.showShort(R.string.invalid_email_address);
                }
                break;
        }
    }

    /**
     * When userModel is present, stores uid, token and the whole user object under fixed MMKV
     * keys, then routes on created. Any code other than 0, 200 or 301 leaves the user on this
     * screen.
     */
    public void login(UserModel userModel, int created) {
        if (userModel != null) {
            MMKV mv = MMKV.defaultMMKV();
            mv.encode("uid", userModel.uid);
            mv.encode("token", userModel.token);
            mv.encode("user", userModel);
        }
        // 0 and 200 open the main screen, 301 means the shop still has to be set up
        switch (created) {
            case 0:
            case 200:
                ArmsUtils.startActivity(MainActivity.class);
                // MainActivity is passed to AppManager.killAll as the class to keep, so the other
                // tracked activities, this one included, are closed.
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
            case 301:
                ArmsUtils.startActivity(ShopSettingsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
        // After email registration, opens LoginActivity with the entered address in the "email"
        // extra; this screen is not finished here.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("email", mEtEmail.getText().toString());
        launchActivity(intent);
    }

    @Override
    public void onFacebookLoginSuccess(UserModel userModel, int created) {
        // Marks the Facebook origin and stores uid, token and expiry before asking for user info.
        // login() then writes uid and token again, together with the user object.
        MMKV mv = MMKV.defaultMMKV();
        mv.encode("facebook_login", true);
        mv.encode("uid", userModel.uid);
        mv.encode("token", userModel.token);
        mv.encode("expired", userModel.exp);
        if (mPresenter != null) {
            mPresenter.getUserInfo();
        }
        login(userModel, created);
    }

    @Override
    public void onGoogleLoginSuccess(UserModel userModel, int created) {
        // Same steps as the Facebook path, but with the google_signin flag.
        MMKV mv = MMKV.defaultMMKV();
        mv.encode("google_signin", true);
        mv.encode("uid", userModel.uid);
        mv.encode("token", userModel.token);
        mv.encode("expired", userModel.exp);
        if (mPresenter != null) {
            mPresenter.getUserInfo();
        }
        login(userModel, created);
    }

    @Override
    public void onRegisterFailed(int errorCode, UserModel userModel, String errMsg) {
        // Known codes map to localized messages, and any other code shows the server's errMsg as
        // it is.
        switch (errorCode) {
            // verify code expired
            case 236:
                showMessage(getString(R.string.verify_code_expired));
                break;

            // wrong verify code
            case 222:
                showMessage(getString(R.string.error_verify_code));
                break;

            // email already registered; the account type tells how
            case 234:
                // The existing account's type picks the response. Types 2 and 3 open a confirm
                // dialog with the Google or Facebook hint string, type 1 shows the server message,
                // and other types show nothing.
                switch (userModel.type) {
                    case 2:
                        // The dialog cannot be dismissed by tapping outside; its listeners are
                        // null, so it only informs, and the last true argument asks XPopup to hide
                        // the cancel button.
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asConfirm(null, getString(R.string.google_email_logged_hint),
                                        getString(R.string.cancel), getString(R.string.ok),
                                        null, null, true)
                                .bindLayout(com.meltetec.shoplnk.R.layout.layout_confirm_dialog)
                                .show();
                        break;

                    case 3:
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asConfirm(null, getString(R.string.fb_email_logged_hint),
                                        getString(R.string.cancel), getString(R.string.ok),
                                        null, null, true)
                                .bindLayout(com.meltetec.shoplnk.R.layout.layout_confirm_dialog)
                                .show();
                        break;

                    case 1:
                        showMessage(errMsg);
                        break;

                    default:
                        break;
                }
                break;

            default:
                showMessage(errMsg);
                break;
        }
    }

    @Override
    public void onEmailSendSuccess() {
        ToastUtils.showShort(R.string.verify_code_sent_success);
        // Runs 3*60*1000 = 180000 ms with a tick every 1000 ms, so the link counts down in whole
        // seconds.
        mMyCountDownTimer = new MyCountDownTimer(3 * 60 * 1000L, 1000L);
        mMyCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after destroy; the Facebook callback is then unregistered and
        // both references are dropped.
        clearTimer();
        if (mLoginButton != null && mCallbackManager != null) {
            mLoginButton.unregisterCallback(mCallbackManager);
            mCallbackManager = null;
            mLoginButton = null;
        }
    }

    /**
     * Inner class, so each tick can reach the activity's views; every callback first checks that
     * the activity is still alive.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (ActivityUtils.isActivityAlive(RegisterActivity.this)) {
                // The link is made unclickable on every tick, so no resend is possible until
                // onFinish.
                mTvSendCode.setClickable(false);
                mTvSendCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.c_333333));
                // Integer division truncates: 59500 ms left shows "59s". Locale.ENGLISH keeps the
                // digits ASCII.
                mTvSendCode.setText(String.format(Locale.ENGLISH, "%ds", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (ActivityUtils.isActivityAlive(RegisterActivity.this)) {
                // Restores the resend label, the accent colour and clickability.
                mTvSendCode.setText(R.string.resend);
                mTvSendCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                mTvSendCode.setClickable(true);
            }
        }
    }

    private void clearTimer() {
        // Set to null after cancel, so calling it again, or before any code has been sent, does
        // nothing.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
            mMyCountDownTimer = null;
        }
    }
}
