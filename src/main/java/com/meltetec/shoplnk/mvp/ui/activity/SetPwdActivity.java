/*
 * Sets a password for the signed-in user, whose email comes from the "user" model stored in MMKV.
 * The toolbar action checks that both fields are filled, encrypts each with Utils.encryptPwd and
 * passes them to the presenter. The presenter then calls onPwdSetSuccess. That method marks the
 * stored user as having a password, shows a confirm dialog chosen by sign-in type and posts
 * "pwd_set_finish" over EventBus.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSetPwdComponent;
import com.meltetec.shoplnk.mvp.contract.SetPwdContract;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.SetPwdPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;

public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements SetPwdContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm)
    EditText mEtConfirm;
    private LoadingDialog mLoadingDialog;

    /**
     * Starts this screen with no extras; everything it shows comes from MMKV.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetPwdComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initViews();
    }

    private void initViews() {
        // Needs a stored "user" entry, because its email is read without a null check.
        UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        mTvEmail.setText(String.format("%s: %s", getString(R.string.email), userModel.email));
    }

    private void initToolbar() {
        setTitle(R.string.set_pwd);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Showing is skipped while the activity is finishing, so no dialog attaches to a window
        // that is closing.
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
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Only emptiness is checked here. Both values are encrypted before they leave this screen.
        if (TextUtils.isEmpty(mEtPwd.getText()) || TextUtils.isEmpty(mEtConfirm.getText())) {
            ToastUtils.showShort(R.string.set_pwd_hint);
        } else {
            // No call is made if no presenter was injected.
            if (mPresenter != null) {
                mPresenter.setPwd(Utils.encryptPwd(mEtPwd.getText().toString()), Utils.encryptPwd(mEtConfirm.getText().toString()));
            }
        }
    }

    @Override
    public void onPwdSetSuccess() {
        // Reads, changes and writes back the stored user, so later reads see pwd = 1.
        UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        userModel.pwd = 1;//has set flag
        MMKV.defaultMMKV().encode("user", userModel);
        // The hint depends on which sign-in key is in MMKV, and Google is checked first. The
        // dialog cannot be closed by an outside tap or Back. The final true hides its cancel
        // button, so only confirm, which finishes the screen, closes it.
        if (MMKV.defaultMMKV().contains("google_signin")) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asConfirm(null, getString(R.string.google_set_pwd_success_hint), getString(R.string.cancel), getString(R.string.ok), () -> killMyself(), null, true)
                    .bindLayout(R.layout.layout_confirm_dialog)
                    .show();
        } else if(MMKV.defaultMMKV().contains("facebook_login")) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asConfirm(null, getString(R.string.fb_set_pwd_success_hint), getString(R.string.cancel), getString(R.string.ok), () -> killMyself(), null, true)
                    .bindLayout(R.layout.layout_confirm_dialog)
                    .show();
        }
        // Posted whether or not a dialog was shown.
        EventBus.getDefault().post("", "pwd_set_finish");
    }
}
