/*
 * Screen with two notification toggles, master and customer, drawn as on/off images and mirrored
 * by two boolean fields. Their starting state comes from the push bit mask of the cached "user"
 * model, where bit 0x1 is master and bit 0x2 is customer. Each tap flips one field, updates the
 * images and sends both current values to the presenter's switchNotification as 1 or 0, master
 * first. The customer toggle is enabled only while master is on. onResume disables both toggles
 * and shows a group with a settings shortcut whenever notifications are turned off for the app at
 * the system level.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerNotificationSettingsComponent;
import com.meltetec.shoplnk.mvp.contract.NotificationSettingsContract;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.NotificationSettingsPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class NotificationSettingsActivity extends BaseActivity<NotificationSettingsPresenter> implements NotificationSettingsContract.View {

    @BindView(R.id.master_switch)
    ImageView mMasterSwitch;
    @BindView(R.id.customer_switch)
    ImageView mCustomerSwitch;
    @BindView(R.id.group)
    Group mGroup;

    private LoadingDialog mLoadingDialog;
    private boolean mMasterOpen;
    private boolean mCustomerOpen;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNotificationSettingsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notification_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initViews();
        initEvents();

    }

    private void initToolbar(){
        setTitle(R.string.notifications);
    }

    private void initViews(){
        // Reads the cached user from the default MMKV store; its push field is treated as bit
        // flags.
        UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        // Example: push 3 (binary 11) turns both switches on; push 2 turns only the customer
        // switch on, and it still ends up disabled because master is off.
        if ((userModel.push & 0b0000_0010) > 0){
            mCustomerOpen = true;
            mCustomerSwitch.setImageResource(R.drawable.ic_switch_open);
        }
        if ((userModel.push & 0b0000_0001) > 0){
            mMasterOpen = true;
            mMasterSwitch.setImageResource(R.drawable.ic_switch_open);
        }else{
            // The change is posted so it runs after onResume, which also keeps the customer switch
            // disabled while master is off.
            mCustomerSwitch.post(() -> {
                mCustomerSwitch.setEnabled(false);
                mCustomerSwitch.setAlpha(0.4f);
            });
        }
    }

    private void initEvents(){
        // Turning master off disables the customer switch but keeps its on/off state, so turning
        // master back on restores it unchanged.
        mMasterSwitch.setOnClickListener(v -> {
            if (mMasterOpen){
                mMasterOpen = false;
                mMasterSwitch.setImageResource(R.drawable.ic_switch_close);
                mCustomerSwitch.setEnabled(false);
                mCustomerSwitch.setAlpha(0.4f);
                // The customer value is sent as it stands, so both settings travel together in the
                // request.
                mPresenter.switchNotification(0, mCustomerOpen ? 1 : 0);
            }else{
                mMasterOpen = true;
                mMasterSwitch.setImageResource(R.drawable.ic_switch_open);
                mCustomerSwitch.setEnabled(true);
                mCustomerSwitch.setAlpha(1f);
                mPresenter.switchNotification(1, mCustomerOpen ? 1 : 0);
            }
        });
        mCustomerSwitch.setOnClickListener(v -> {
            // This listener fires only while the switch is enabled, which the code ties to master
            // being on; the master value is passed through as it is.
            if (mCustomerOpen){
                mCustomerOpen = false;
                mCustomerSwitch.setImageResource(R.drawable.ic_switch_close);
                mPresenter.switchNotification(mMasterOpen ? 1 : 0, 0);
            }else{
                mCustomerOpen = true;
                mCustomerSwitch.setImageResource(R.drawable.ic_switch_open);
                mPresenter.switchNotification(mMasterOpen ? 1 : 0, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the system settings screen, so the toggles
        // follow the current system permission.
        if (NotificationUtils.areNotificationsEnabled()){
            mGroup.setVisibility(View.GONE);
            mMasterSwitch.setEnabled(true);
            mMasterSwitch.setAlpha(1.0f);
            // With notifications allowed, the customer switch follows mMasterOpen again.
            mCustomerSwitch.setEnabled(mMasterOpen);
            mCustomerSwitch.setAlpha(mMasterOpen ? 1.0f : 0.4f);
        }else{
            mMasterSwitch.setEnabled(false);
            mMasterSwitch.setAlpha(0.4f);
            mCustomerSwitch.setEnabled(false);
            mCustomerSwitch.setAlpha(0.4f);
            mGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_go_settings)
    public void onViewClicked() {
        Intent intent=new Intent();
        // API 26 and later take the package in the EXTRA_APP_PACKAGE key, and older versions use
        // the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", AppUtils.getAppPackageName());
        }else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", AppUtils.getAppPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and it is not shown while the activity is
        // finishing.
        if (mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()){
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (!isFinishing()){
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
    public void killMyself() {
        finish();
    }
}
