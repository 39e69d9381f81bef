/*
 * Settings tab: each row opens a screen through one shared click handler. The user record stored
 * under "user" in the default MMKV instance decides two things. Its pwd flag sets the password
 * row's label and whether change or set is opened. Its logoshow value sets the brand switch. A
 * click on the switch either reverts it and opens the purchase screen, for non-Pro users, or asks
 * the presenter to store the new value. A pwd_set_finish event rereads the record.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSettingsComponent;
import com.meltetec.shoplnk.mvp.contract.SettingsContract;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.SettingsPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.ChangePwdActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ConnectDomainActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ContactAndSubsActivity;
import com.meltetec.shoplnk.mvp.ui.activity.DelAccountActivity;
import com.meltetec.shoplnk.mvp.ui.activity.FbManageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.InsManageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.LanguageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.MailChimpActivity;
import com.meltetec.shoplnk.mvp.ui.activity.NotificationSettingsActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SetPwdActivity;
import com.meltetec.shoplnk.mvp.ui.activity.StoreInfoActivity;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.Subscriber;

/**
 * The Settings tab: opens the account, integration and plan screens, and switches the site brand
 * logo off (Pro only).
 */
public class SettingsFragment extends BaseFragment<SettingsPresenter> implements SettingsContract.View {

    /**
     * Reads "change password" when the stored pwd flag is 1, otherwise "set password".
     */
    private TextView mTvPassword;
    /**
     * Checked exactly when the stored logoshow is 0; clicks send 0 for checked and 1 for
     * unchecked.
     */
    private CompoundButton mSwitchRemoveBrand;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        mTvPassword = view.findViewById(R.id.tv_password);
        mSwitchRemoveBrand = view.findViewById(R.id.switch_remove_brand);
        // Every id here gets onViewClicked; an id with no branch there does nothing when tapped.
        int[] ids = {R.id.tv_store_info, R.id.tv_language, R.id.tv_notifications, R.id.tv_password, R.id.tv_facebook,
                R.id.tv_instagram, R.id.tv_mailchimp, R.id.tv_customer_messages, R.id.tv_connect_domain,
                R.id.tv_upgrade, R.id.tv_delete_account};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this::onViewClicked);
        }
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showUser();
        // A click has already toggled the switch; non-Pro users get it back and go to the plans.
        mSwitchRemoveBrand.setOnClickListener(v -> {
            // Read after the click has already toggled the switch, so this is the new state.
            boolean checked = mSwitchRemoveBrand.isChecked();
            if (!Utils.isPro()) {
                // setChecked does not fire the click listener, so reverting does not loop back
                // here.
                mSwitchRemoveBrand.setChecked(!checked);
                PurchaseActivity.start(mContext, ProSource.RemoveBrand.getValue());
            } else if (mPresenter != null) {
                // Same mapping as showUser: checked sends 0, matching logoshow 0 shown as checked.
                // With no presenter the switch stays toggled and nothing is sent.
                mPresenter.removeBrand(checked ? 0 : 1);
            }
        });
    }

    private UserModel getUser() {
        // Read from storage on each call, not cached, so each caller sees the last stored record.
        return MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
    }

    private void showUser() {
        UserModel user = getUser();
        mTvPassword.setText(user.pwd == 1 ? R.string.change_password : R.string.set_pwd);
        mSwitchRemoveBrand.setChecked(user.logoshow == 0);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_store_info) {
            ArmsUtils.startActivity(StoreInfoActivity.class);
        } else if (id == R.id.tv_language) {
            ArmsUtils.startActivity(LanguageActivity.class);
        } else if (id == R.id.tv_notifications) {
            ArmsUtils.startActivity(NotificationSettingsActivity.class);
        } else if (id == R.id.tv_password) {
            // The flag is reread at tap time, so the target screen matches the stored flag even if
            // the label was set earlier.
            if (getUser().pwd == 1) {
                ChangePwdActivity.start(mContext);
            } else {
                SetPwdActivity.start(mContext);
            }
        } else if (id == R.id.tv_facebook) {
            ArmsUtils.startActivity(FbManageActivity.class);
        } else if (id == R.id.tv_instagram) {
            ArmsUtils.startActivity(InsManageActivity.class);
        } else if (id == R.id.tv_mailchimp) {
            ArmsUtils.startActivity(MailChimpActivity.class);
        } else if (id == R.id.tv_customer_messages) {
            ArmsUtils.startActivity(ContactAndSubsActivity.class);
        } else if (id == R.id.tv_connect_domain) {
            ArmsUtils.startActivity(ConnectDomainActivity.class);
        } else if (id == R.id.tv_upgrade) {
            // ProSource records where the purchase screen was opened from: Membership here,
            // RemoveBrand from the brand switch.
            PurchaseActivity.start(mContext, ProSource.Membership.getValue());
        } else if (id == R.id.tv_delete_account) {
            DelAccountActivity.start(mContext);
        }
    }

    @Subscriber(tag = "pwd_set_finish")
    public void onPwdSetFinishEvent(String msg) {
        showUser();
    }

    @Override
    public void setData(@Nullable Object data) {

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
}
