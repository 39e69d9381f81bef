/*
 * Screen for linking an Instagram account. It shows either a connect prompt (mGroup) or, once
 * linked, a panel inflated from mViewStub with the username and a disconnect button. Connecting
 * opens the authorize page with a random state saved in MMKV. A redirect that reaches onNewIntent
 * is checked against that state, and its code goes to the presenter. onInsUsernameGetSuccess then
 * swaps the views and writes the username and id into the stored ig_user_info record;
 * disconnecting removes that record and brings the prompt back.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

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
import com.meltetec.shoplnk.di.component.DaggerInsManageComponent;
import com.meltetec.shoplnk.mvp.contract.InsManageContract;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.presenter.InsManagePresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import timber.log.Timber;

public class InsManageActivity extends BaseActivity<InsManagePresenter> implements InsManageContract.View {

    @BindView(R.id.group)
    Group mGroup;
    @BindView(R.id.viewStub)
    ViewStub mViewStub;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Root of the linked-account panel. It stays null until mViewStub is inflated, and
     * onInsUsernameGetSuccess checks for null to decide whether to inflate, since a ViewStub can
     * be inflated only once.
     */
    private View mInflate;
    private TextView mTvInsUsername;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInsManageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ins_manage; //设置 Activity 的 布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();

    }

    private void initViews() {
        // The panel is inflated only when a linked account was stored earlier; otherwise the
        // connect prompt stays visible and mInflate remains null.
        if (MMKV.defaultMMKV().contains("ig_user_info")) {
            mGroup.setVisibility(View.GONE);
            mInflate = mViewStub.inflate();
            mTvInsUsername = mInflate.findViewById(R.id.tv_ins_username);
            // Only the OK callback of the confirm dialog acts; the cancel listener is null. Once
            // ig_user_info is removed, the next start of this screen shows the connect prompt.
            mInflate.findViewById(R.id.btn_disconnect).setOnClickListener(v -> {
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.disconnect), getString(R.string.disconnect_prompt),
                                getString(R.string.cancel), getString(R.string.ok), () -> {
                                    MMKV.defaultMMKV().remove("ig_user_info");
                                    mInflate.setVisibility(View.GONE);
                                    mGroup.setVisibility(View.VISIBLE);
                                }
                                , null
                                , false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            });
            // The username is set only if the stored value decodes; a key that is present but does
            // not decode leaves the text view as laid out.
            IgUserModel decodeParcelable = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);
            if (decodeParcelable != null) {
                mTvInsUsername.setText(decodeParcelable.username);
            }
        }
    }

    @OnClick(R.id.btn_connect_ins)
    public void onViewClicked() {
        try {
            // redirect_uri is URL-encoded because it is itself a URL inside the query. scope and
            // response_type go in as-is. The redirect must bring back the state sent here.
            String state = UUID.randomUUID().toString();
            // The state is saved before the browser opens so onNewIntent can compare it. Each tap
            // overwrites it, so only the redirect from the latest attempt passes the check.
            MMKV.defaultMMKV().encode("ig_oauth_state", state);
            String url = String.format("%s?client_id=%s&redirect_uri=%s&scope=%s&response_type=%s&state=%s", "https://api.instagram.com/oauth/authorize", "YOUR_INSTAGRAM_CLIENT_ID", URLEncoder.encode("https://api.app.example/v1.0/app/android/ig/newauth.settings/callback/","UTF-8"), "user_profile,user_media", "code", state);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without a data Uri are ignored.
        Uri data = intent.getData();
        if (data != null) {
            String url = data.toString();
            Timber.tag(TAG).d("ins callback received");
            // Matches only when code is the first query parameter and the state is the one sent.
            // A "&code=" later in the query falls through to the error check.
            String state = MMKV.defaultMMKV().decodeString("ig_oauth_state");
            // If no state was saved, state is null and even a redirect carrying a code is ignored.
            if (url.contains("?code=") && state != null && state.equals(data.getQueryParameter("state"))) {
                String code = data.getQueryParameter("code");
                Timber.i("CODE received");
                mPresenter.getInsUserProfile(code);
            } else if (url.contains("error=access_denied")) {
                Timber.i("ACCESS_DENIED_HERE");
                ToastUtils.showShort("Error Occured");
            }
        }
    }

    @Override
    public void onInsUsernameGetSuccess(IgUserModel igUserModel) {
        // The stub may already have been inflated by initViews or by an earlier success. Inflating
        // it twice would throw, so an existing panel is just shown again after a disconnect hid
        // it.
        if (mInflate == null) {
            mInflate = mViewStub.inflate();
            mTvInsUsername = mInflate.findViewById(R.id.tv_ins_username);
            mInflate.findViewById(R.id.btn_disconnect).setOnClickListener(v -> {
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.disconnect), getString(R.string.disconnect_prompt),
                                getString(R.string.cancel), getString(R.string.ok), () -> {
                                    MMKV.defaultMMKV().remove("ig_user_info");
                                    mInflate.setVisibility(View.GONE);
                                    mGroup.setVisibility(View.VISIBLE);
                                }
                                , null
                                , false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            });
        } else {
            mInflate.setVisibility(View.VISIBLE);
        }
        mGroup.setVisibility(View.GONE);
        mTvInsUsername.setText(igUserModel.username);
        // Read-modify-write of the stored record: the response's username and id (stored as
        // user_id) are copied onto the existing ig_user_info value. That record must already be in
        // MMKV when this runs; its other fields are kept.
        IgUserModel decodeParcelable = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);
        decodeParcelable.username = igUserModel.username;
        decodeParcelable.user_id = igUserModel.id;
        MMKV.defaultMMKV().encode("ig_user_info", decodeParcelable);


    }

    /**
     * 显示加载
     *
     */
    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips showing once the activity is finishing, so no dialog opens on a window that is
        // being torn down.
        if (!this.isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    /**
     * 隐藏加载
     *
     */
    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (null != mLoadingDialog) {
            mLoadingDialog.hideDialog();
        }
    }

    /**
     * 显示信息
     *
     */
    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     *
     */
    @Override
    public void killMyself() {
        finish();
    }


}
