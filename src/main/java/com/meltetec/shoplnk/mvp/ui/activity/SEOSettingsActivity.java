/*
 * Lets the user edit a link's SEO page title and description while a live preview updates, then
 * saves them through the injected presenter. initView supplies the layout, and initData attaches
 * the preview watchers and fills the fields from the "basic" and "seo" intent extras. onResume
 * reads the stored user and either enables the fields or shows a clickable upgrade prompt. Tapping
 * the toolbar's right item sends the id and text to the presenter. On onUpdateSuccess, the values
 * are posted on EventBus under the "update_seo" tag and the screen closes.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSEOSettingsComponent;
import com.meltetec.shoplnk.mvp.contract.SEOSettingsContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.SEOSettingsPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;

public class SEOSettingsActivity extends BaseActivity<SEOSettingsPresenter> implements SEOSettingsContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_page_title)
    EditText mEtPageTitle;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.tv_title_preview)
    TextView mTvTitlePreview;
    @BindView(R.id.tv_url_preview)
    TextView mTvUrlPreview;
    @BindView(R.id.tv_desc_preview)
    TextView mTvDescPreview;
    @BindView(R.id.tv_upgrade)
    TextView mTvUpgrade;

    private LoadingDialog mLoadingDialog;
    /**
     * Id of the link being edited, taken from the "basic" extra. It stays null if that extra is
     * absent, and the save click sends it as is.
     */
    private String mLinkId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is built with this activity as the view, so the injected presenter can
        // call back into the View methods below.
        DaggerSEOSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_seo_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Watchers are attached before initDatas fills the fields, so the setText calls there also
        // run afterTextChanged and the previews stay in step.
        initToolbar();
        initEvents();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.seo_settings);
        // The right toolbar item is the save button, since its click is bound to onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mEtPageTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview is replaced with the whole current text on every edit, so clearing
                // the field also empties the preview.
                mTvTitlePreview.setText(s);
            }
        });
        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvDescPreview.setText(s);
            }
        });
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // "basic" carries the link itself and "seo" its current SEO values; each one is applied
        // only when present.
        LinkModel linkModel = bundle.getParcelable("basic");
        final LinkDetailModel.SeoBean seoBean = bundle.getParcelable("seo");
        if (linkModel != null) {
            mLinkId = linkModel.id;
            // The URL preview is set only here and does not change while the user edits.
            mTvUrlPreview.setText(Utils.getLinkUrl(linkModel));
        }
        if (seoBean != null) {
            // An empty or null stored value leaves both the field and its preview as the layout
            // defines them.
            if (!TextUtils.isEmpty(seoBean.page_title)) {
                mEtPageTitle.setText(seoBean.page_title);
                mTvTitlePreview.setText(seoBean.page_title);
            }
            if (!TextUtils.isEmpty(seoBean.description)) {
                mEtDescription.setText(seoBean.description);
                mTvDescPreview.setText(seoBean.description);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user on every resume means that after returning from the purchase screen, a
        // new pro status is picked up and can unlock the fields.
        UserModel user = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        // SEO fields are editable for pro users only; others get an upgrade link
        if (user.pro == 1 && user.pg >= 1) {
            mTvUpgrade.setVisibility(View.GONE);
            mEtPageTitle.setEnabled(true);
            mEtDescription.setEnabled(true);
        } else {
            // The transparent highlight hides the tap background. LinkMovementMethod is what lets
            // the ClickableSpan receive taps.
            mTvUpgrade.setHighlightColor(Color.TRANSPARENT);
            mTvUpgrade.setMovementMethod(LinkMovementMethod.getInstance());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the purchase screen and passes the LinkSEO source value.
                    PurchaseActivity.start(SEOSettingsActivity.this, ProSource.LinkSEO.getValue());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the "upgrade" word in the accent color with no underline, overriding
                    // the default link styling.
                    ds.setColor(ContextCompat.getColor(SEOSettingsActivity.this, R.color.colorAccent));
                    ds.setUnderlineText(false);
                }
            };
            // Sets the text to the clickable "upgrade" word followed by the " to use SEO" text in
            // c_333333. The text is rebuilt on every resume that lands in this branch.
            SpanUtils.with(mTvUpgrade)
                    .append(getString(R.string.upgrade)).setClickSpan(clickableSpan)
                    .append(" " + getString(R.string.to_use_seo))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.c_333333))
                    .create();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // No dialog is shown once the activity is finishing, because its window is closing.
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
    public void onUpdateSuccess() {
        Bundle bundle = new Bundle();
        // These values are read from the fields at the moment of success, under the keys "title"
        // and "desc" that "update_seo" subscribers expect.
        bundle.putString("title", mEtPageTitle.getText().toString());
        bundle.putString("desc", mEtDescription.getText().toString());
        EventBus.getDefault().post(bundle, "update_seo");
        killMyself();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // The current text is sent unchecked, so empty strings go to the presenter as they are.
        mPresenter.updateSeo(mLinkId, mEtPageTitle.getText().toString(), mEtDescription.getText().toString());
    }
}
