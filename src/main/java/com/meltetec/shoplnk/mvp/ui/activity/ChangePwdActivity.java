/*
 * Lets a signed-in user change the password. Each of the three fields is checked on every edit
 * against length limits. The toolbar's right action runs a fuller, ordered check, then calls the
 * presenter with all three values passed through Utils.encryptPwd. On success, a confirm dialog
 * that back and outside taps cannot dismiss clears all MMKV data. It then signs out of Google and
 * Facebook where a session exists, opens LoginActivity and closes the other activities.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerChangePwdComponent;
import com.meltetec.shoplnk.mvp.contract.ChangePwdContract;
import com.meltetec.shoplnk.mvp.presenter.ChangePwdPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View{

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.til_current)
    TextInputLayout mTilCurrent;
    @BindView(R.id.et_current_password)
    TextInputEditText mEtCurrentPassword;
    @BindView(R.id.til_new)
    TextInputLayout mTilNew;
    @BindView(R.id.et_new_password)
    TextInputEditText mEtNewPassword;
    @BindView(R.id.til_confirm)
    TextInputLayout mTilConfirm;
    @BindView(R.id.et_confirm_password)
    TextInputEditText mEtConfirmPassword;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initEvents();
    }

    private void initToolbar() {
        setTitle(R.string.change_password);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mEtCurrentPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // && binds tighter than ||, so the error shows when non-empty text exceeds
                // mTilCurrent's counter maximum or is shorter than IConstants.PWD_MIN_LENGTH.
                // Otherwise an empty string hides the error line.
                if (!TextUtils.isEmpty(s) && s.length() > mTilCurrent.getCounterMaxLength() || s.length() < IConstants.PWD_MIN_LENGTH) {
                    mTilCurrent.setError(getString(R.string._6_to_16_letters));
                } else {
                    mTilCurrent.setError("");
                }
            }
        });
        mEtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the current-password field, checked against mTilNew's counter
                // maximum.
                if (!TextUtils.isEmpty(s) && s.length() > mTilNew.getCounterMaxLength() || s.length() < IConstants.PWD_MIN_LENGTH) {
                    mTilNew.setError(getString(R.string._6_to_16_letters));
                } else {
                    mTilNew.setError("");
                }
            }
        });
        mEtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, against mTilConfirm; whether it matches the new password is
                // checked only on submit.
                if (!TextUtils.isEmpty(s) && s.length() > mTilConfirm.getCounterMaxLength() || s.length() < IConstants.PWD_MIN_LENGTH) {
                    mTilConfirm.setError(getString(R.string._6_to_16_letters));
                } else {
                    mTilConfirm.setError("");
                }
            }
        });
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // requireNonNull makes a null Editable throw here instead of failing later on toString.
        String current = Objects.requireNonNull(mEtCurrentPassword.getText()).toString();
        String newPassword = Objects.requireNonNull(mEtNewPassword.getText()).toString();
        String confirm = Objects.requireNonNull(mEtConfirmPassword.getText()).toString();
        // Checks run in order, and only the first failure sets an error, on the field it concerns.
        // Example: if all three pass isInvalidPwd but new is "abc12345" and confirm is "abc12346",
        // the confirm field shows the mismatch. A new password equal to the current one is flagged
        // on the current field.
        if (Utils.isInvalidPwd(current)) {
            mTilCurrent.setError(getString(R.string.current_pwd_invalid));
        } else if (Utils.isInvalidPwd(newPassword)) {
            mTilNew.setError(getString(R.string.new_pwd_invalid));
        } else if (Utils.isInvalidPwd(confirm)) {
            mTilConfirm.setError(getString(R.string.confirm_pwd_invalid));
        } else if (!TextUtils.equals(newPassword, confirm)) {
            mTilConfirm.setError(getString(R.string.confirm_and_new_different));
        } else if (TextUtils.equals(newPassword, current)) {
            mTilCurrent.setError(getString(R.string.new_and_current_same));
        } else {
            // All three values, confirm included, are sent encrypted; with no presenter injected
            // the tap does nothing.
            if (mPresenter != null) {
                mPresenter.changePwd(Utils.encryptPwd(current), Utils.encryptPwd(newPassword), Utils.encryptPwd(confirm));
            }
        }
    }

    @Override
    public void showLoading() {
        // Created lazily and not shown once the activity is finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Hides whenever the dialog exists, without first checking whether it is showing.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws NullPointerException before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onPwdChangeSuccess() {
        // Back and outside taps are disabled, and the final true hides the cancel button, so
        // confirming is the only way out.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(getString(R.string.pwd_reset_complete), getString(R.string.pwd_reset_success), getString(R.string.cancel), getString(R.string.ok), () -> {
                    MMKV mmkv = MMKV.defaultMMKV();
                    // Wipes every key in the default MMKV store.
                    mmkv.clearAll();
                    // 如果是Google登录，退出登录
                    if (GoogleSignIn.getLastSignedInAccount(ChangePwdActivity.this) != null) {
                        // Runs only when a Google account was last signed in; it builds a client
                        // with the server client id and email request, then signs that account
                        // out.
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(getString(R.string.server_client_id))
                                .requestEmail()
                                .build();
                        GoogleSignIn.getClient(ChangePwdActivity.this, gso).signOut();
                    }
                    // 如果是facebook登录，退出登录
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    // An expired token counts as logged out, so logOut runs only for a live
                    // Facebook session.
                    boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                    if (isLoggedIn) {
                        LoginManager.getInstance().logOut();
                    }
                    // LoginActivity is started first and passed to killAll as the class to keep,
                    // so every other activity closes and the login screen remains.
                    ArmsUtils.startActivity(LoginActivity.class); //需要重新登录
                    AppManager.getAppManager().killAll(LoginActivity.class); //关闭所有的activity
                }, null, true)
                .bindLayout(R.layout.layout_confirm_dialog)
                .show();
    }
}
