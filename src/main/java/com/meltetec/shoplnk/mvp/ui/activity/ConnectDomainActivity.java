/*
 * Lets the user enter a custom domain, verify it through the presenter, and shows the state of the
 * first domain record. After Dagger injection, initData sets up the toolbar. It then either reads
 * a domain list passed in the launching intent under "custom_domain", or, when that extra is
 * absent, asks the presenter for the list, which comes back through onDomainListGetSuccess. State
 * 1 swaps the unverified form for the verified view, state 2 reveals the waiting tips, and any
 * other state leaves the form as laid out.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerConnectDomainComponent;
import com.meltetec.shoplnk.mvp.contract.ConnectDomainContract;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;
import com.meltetec.shoplnk.mvp.presenter.ConnectDomainPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;
import java.util.Map;

/**
 * <p>Description:  Connect a Custom Domain</p>
 */
public class ConnectDomainActivity extends BaseActivity<ConnectDomainPresenter> implements ConnectDomainContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_domain)
    EditText mEtDomain;
    @BindView(R.id.tv_cname_domain)
    TextView mTvCnameDomain;
    @BindView(R.id.cl_waiting_tips)
    ConstraintLayout mClWaitingTips;
    @BindView(R.id.btn_verify)
    Button mBtnVerify;
    @BindView(R.id.ll_unverified_container)
    LinearLayout mLlUnverifiedContainer;
    @BindView(R.id.cl_verified_container)
    ConstraintLayout mClVerifiedContainer;
    @BindView(R.id.tv_custom_domain)
    TextView mTvCustomDomain;

    private LoadingDialog mLoadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection supplies the mPresenter that initDatas and onViewClicked call into, with
        // this activity registered as the contract's view.
        DaggerConnectDomainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connect_domain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initDatas() {
        Intent intent = getIntent();
        // The presenter is only asked for the list when the extra is missing entirely; an extra
        // holding a null or empty list shows nothing and sends no request.
        if (intent.hasExtra("custom_domain")) {
            List<DomainModel> domainList = intent.getParcelableArrayListExtra("custom_domain");
            if (!CollectionUtils.isEmpty(domainList)) {
                // Only the first record counts, e.g. a list [a with state 2, b with state 1] puts
                // a in the field and shows the waiting tips.
                DomainModel domainModel = domainList.get(0);
                mEtDomain.setText(domainModel.domain);
                // This state handling is repeated in onDomainListGetSuccess, so a change to one
                // branch must be mirrored there.
                if (domainModel.state == 1) {
                    mLlUnverifiedContainer.setVisibility(View.GONE);
                    mClVerifiedContainer.setVisibility(View.VISIBLE);
                    mTvCustomDomain.setText(domainModel.domain);
                } else if (domainModel.state == 2) {
                    mClWaitingTips.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mPresenter.getDomainList();
        }
    }

    private void initToolbar() {
        setTitle(R.string.connect_domain);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused; the isFinishing check keeps it from being
        // shown while the activity is closing.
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

    @OnClick({R.id.btn_verify, R.id.iv_copy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_verify) {
            // Only an empty string is rejected; the text is not trimmed, so a value of spaces is
            // sent to verifyDomain as typed.
            String domain = mEtDomain.getText().toString();
            if (TextUtils.isEmpty(domain)) {
                ToastUtils.showShort(R.string.domain_empty_hint);
                return;
            }
            mPresenter.verifyDomain(domain);
        } else if (id == R.id.iv_copy) {
            // Copies whatever the CNAME text view currently shows, then confirms with a toast.
            Utils.copyText(this, mTvCnameDomain.getText());
            ToastUtils.showShort(R.string.copied_successfully);
        }
    }

    @Override
    public void onVerifySuccess(DomainModel domainModel) {
        // The button is disabled on any success response, even a null model; a response with state
        // 1 does not switch to the verified view here, only state 2 changes the screen.
        mBtnVerify.setEnabled(false);
        if (domainModel != null && domainModel.state == 2) {
            //show Waiting tips
            mClWaitingTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDomainListGetSuccess(Map<String, List<DomainModel>> data) {
        if (data != null) {
            // A missing "ctmDomain" key gives null, which the isEmpty check treats like an empty
            // list, leaving the screen unchanged.
            List<DomainModel> domainList = data.get("ctmDomain");
            if (!CollectionUtils.isEmpty(domainList)) {
                DomainModel domainModel = domainList.get(0);
                mEtDomain.setText(domainModel.domain);
                if (domainModel.state == 1) {
                    mLlUnverifiedContainer.setVisibility(View.GONE);
                    mClVerifiedContainer.setVisibility(View.VISIBLE);
                    mTvCustomDomain.setText(domainModel.domain);
                } else if (domainModel.state == 2) {
                    mClWaitingTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
