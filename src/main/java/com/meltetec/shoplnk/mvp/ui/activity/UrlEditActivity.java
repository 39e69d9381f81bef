package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerUrlEditComponent;
import com.meltetec.shoplnk.mvp.contract.UrlEditContract;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.presenter.UrlEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.ChangeDomainPromptDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;
import java.util.Map;

public class UrlEditActivity extends BaseActivity<UrlEditPresenter> implements UrlEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_domain)
    TextView mTvDomain;
    @BindView(R.id.et_shortcode)
    EditText mEtShortcode;
    @BindView(R.id.tv_site_url)
    TextView mTvSiteUrl;

    /**
     * Domain of the incoming link as received, read before any switch to the default domain.
     */
    private String mDomain;
    /**
     * Starts as the link's own domain id and is replaced by the first system domain's id once the
     * domain list arrives; it is sent with the update.
     */
    private int mDomainId;
    private List<DomainModel> mCtmDomain;
    private LoadingDialog mLoadingDialog;
    /**
     * Id of the link being edited; stays null when the intent carries no "basic" extra.
     */
    private String mLinkId;
    private boolean customDomainVerified;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUrlEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDomainListGetSuccess(Map<String, List<DomainModel>> domainList) {
        // The address is edited on the system domain (the prompt moves a link off a custom one).
        List<DomainModel> sysDomain = domainList == null ? null : domainList.get("sysDomain");
        // On a null or empty list the domain label and id keep their earlier values.
        if (!CollectionUtils.isEmpty(sysDomain)) {
            mDomainId = sysDomain.get(0).id;
            // The trailing slash lets the label join the short code directly; onViewClicked strips
            // it again before submitting.
            mTvDomain.setText(sysDomain.get(0).domain + "/");
            mTvSiteUrl.setText(String.format("https://%s%s", mTvDomain.getText(), mEtShortcode.getText()));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_url_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // The watcher is registered before initDatas so that setting the short code there already
        // refreshes the preview.
        initEvents();
        initDatas();
        // Runs last; its asynchronous reply may overwrite the domain id and label set by
        // initDatas.
        mPresenter.getDomainList();
    }

    private void initToolbar() {
        setTitle(R.string.edit_url);
        mToolbarRight.setVisibility(View.VISIBLE);
    }


    private void initEvents() {

        mEtShortcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvSiteUrl.setText(String.format("https://%s%s", mTvDomain.getText(), mEtShortcode.getText()));
            }
        });
    }

    private void initDatas() {
        LinkModel item = getIntent().getParcelableExtra("basic");
        if (item == null) {
            // Without a link the fields keep their layout contents.
            return;
        }
        mDomain = item.domain;
        // Links on any other domain are shown on the default domain after a prompt
        if (!"shoplnk.me".equals(mDomain)) {
            // The prompt cannot be closed by touching outside or pressing back, but show does not
            // block, so the domain switch below happens at once.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new ChangeDomainPromptDialog(this))
                    .show();
            // Changes the parcelled copy so that getLinkUrl builds the URL on the default domain.
            item.domain = "shoplnk.me";
        }
        mLinkId = item.id;
        mDomainId = item.domainid;
        mTvSiteUrl.setText(Utils.getLinkUrl(item));
        // This fires the watcher, which replaces the URL just set with one built from the current
        // domain label.
        mEtShortcode.setText(item.link);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips showing the dialog when the activity is already finishing.
        if (!this.isFinishing()) {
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


    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        String shortCode = mEtShortcode.getText().toString();

        // A valid code hides the keyboard and submits; otherwise the first failing check is
        // reported, empty before length, e.g. "abc" gets the length message.
        if (Utils.isPath(shortCode)) {
            KeyboardUtils.hideSoftInput(this);
            // Slashes are removed from the label, so "a.co/" is sent as "a.co".
            mPresenter.updateSiteUrl(mLinkId, mTvDomain.getText().toString().replace("/",""), shortCode, null, mDomainId);
        } else {
            if (TextUtils.isEmpty(shortCode)) {
                ToastUtils.showShort(R.string.shortcode_empty_hint);
                return;
            }

            if (shortCode.length() < 6 || shortCode.length() > 26) {
        ToastUtils.showShort(R.string.shortcode_length_invalid);
                return;
            }

            if (!Utils.isPath(shortCode)) {
        ToastUtils.showShort(R.string.shortcode_format_invalid);
                return;
            }
        }


    }

}
