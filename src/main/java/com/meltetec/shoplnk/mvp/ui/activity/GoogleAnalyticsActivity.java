/*
 * Lets the user enter a Google Analytics id for one link and save it. initDatas takes the link id
 * from the "basic" LinkModel and pre-fills any saved id from the "gstag" extra. onResume checks
 * the stored user and either enables the field or shows an upgrade link that opens the purchase
 * screen. The toolbar button sends the id to the presenter, and onUpdateSuccess posts the new
 * value under "update_google_analytics" and closes the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.meltetec.shoplnk.di.component.DaggerGoogleAnalyticsComponent;
import com.meltetec.shoplnk.mvp.contract.GoogleAnalyticsContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.GoogleAnalyticsPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;

public class GoogleAnalyticsActivity extends BaseActivity<GoogleAnalyticsPresenter> implements GoogleAnalyticsContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_google_analytics_id)
    EditText mEtGoogleAnalyticsId;
    @BindView(R.id.tv_upgrade)
    TextView mTvUpgrade;

    private LoadingDialog mLoadingDialog;
    /**
     * Null when no "basic" LinkModel was passed; it is sent to the presenter as it is.
     */
    private String mLinkId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGoogleAnalyticsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_google_analytics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.google_analytics);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        LinkModel linkModel = bundle.getParcelable("basic");
        if (linkModel != null) {
            mLinkId = linkModel.id;
        }
        LinkDetailModel.GstagBean gstag = bundle.getParcelable("gstag");
        if (gstag != null && !TextUtils.isEmpty(gstag.gstag)) {
            mEtGoogleAnalyticsId.setText(gstag.gstag);
            // Puts the cursor after the pre-filled id; for example, it goes to index 13 for a
            // 13-character id.
            mEtGoogleAnalyticsId.setSelection(gstag.gstag.length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a change to the stored user shows up when this screen comes
        // back to the front. Pro access needs both pro == 1 and pg >= 1; for example, pro 1 with
        // pg 0 still sees the prompt.
        UserModel user = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        if (user.pro == 1 && user.pg >= 1) {
            mTvUpgrade.setVisibility(View.GONE);
            mEtGoogleAnalyticsId.setEnabled(true);
        } else {
            // A highlight color of 0 stops the tapped span from flashing. The movement method is
            // what lets the ClickableSpan receive taps.
            mTvUpgrade.setHighlightColor(0);
            mTvUpgrade.setMovementMethod(LinkMovementMethod.getInstance());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PurchaseActivity.start(GoogleAnalyticsActivity.this, ProSource.GoogleAnalytics.getValue());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(GoogleAnalyticsActivity.this, R.color.colorAccent));
                    ds.setUnderlineText(false);
                }
            };

            // Only the first part, the word "upgrade", is clickable, shown in the accent color
            // with no underline. The rest is non-clickable dark text.
            SpanUtils.with(mTvUpgrade)
                    .append(getString(R.string.upgrade))
                    .setClickSpan(clickableSpan)
                    .append(" ".concat(getString(R.string.professional_use_analytics)))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.c_333333))
                    .create();
        }
    }

    @Override
    public void showLoading() {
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

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Sends whatever the field holds, including an empty string.
        mPresenter.updateGoogleAnalytics(mLinkId, mEtGoogleAnalyticsId.getText().toString());
    }

    @Override
    public void onUpdateSuccess() {
        // Posts the field's current text so subscribers can show the new id, then finishes.
        EventBus.getDefault().post(mEtGoogleAnalyticsId.getText().toString(), "update_google_analytics");
        killMyself();
    }
}
