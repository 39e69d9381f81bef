/*
 * Lets the user edit the five utm_ query parameters for one link, shows the resulting campaign URL
 * as they type, and saves or copies it. initData sets up the toolbar, registers a watcher on every
 * editor, and then loads the link URL and any stored query from the intent extras. Because the
 * watchers exist before the stored values are written back, loading triggers rebuilds that the
 * final setText then overwrites. onResume either enables the editors or shows an upgrade link.
 * Saving sends the stripped query to the presenter, and onUpdateSuccess broadcasts it over
 * EventBus and closes the screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerUrlBuilderComponent;
import com.meltetec.shoplnk.mvp.contract.UrlBuilderContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.UrlBuilderPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

/**
 * Implements the contract's view callbacks; onUpdateSuccess relies on mQuery having been set by
 * the save click beforehand.
 */
public class UrlBuilderActivity extends BaseActivity<UrlBuilderPresenter> implements UrlBuilderContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_link_url)
    TextView mTvLinkUrl;
    @BindView(R.id.et_campaign_source)
    EditText mEtCampaignSource;
    @BindView(R.id.et_campaign_medium)
    EditText mEtCampaignMedium;
    @BindView(R.id.et_campaign_name)
    EditText mEtCampaignName;
    @BindView(R.id.et_campaign_term)
    EditText mEtCampaignTerm;
    @BindView(R.id.et_campaign_content)
    EditText mEtCampaignContent;
    @BindView(R.id.tv_campaign_url)
    TextView mTvCampaignUrl;
    @BindView(R.id.tv_upgrade)
    TextView mTvUpgrade;
    /**
     * mLinkId identifies the link in the save request; mLinkUrl is the base that every built
     * campaign URL starts with and that saving strips off again. Both stay null when the "basic"
     * extra holds no LinkModel.
     */
    private String mLinkId, mLinkUrl;
    private LoadingDialog mLoadingDialog;
    /**
     * Query string captured when save is tapped and kept until onUpdateSuccess posts it, so the
     * posted value is the one that was sent.
     */
    private String mQuery;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUrlBuilderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_url_builder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        // initEvents runs before initDatas, so filling the editors from the stored query fires the
        // watchers; initDatas then replaces their output with the stored query.
        initEvents();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.url_builder);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mEtCampaignSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    mTvCampaignUrl.setText(String.format("%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_term=%s&utm_content=%s", mLinkUrl,
                            URLEncoder.encode(s.toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignMedium.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignName.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignTerm.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignContent.getText().toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch only logs, and the
                    // label keeps its previous text.
                    e.printStackTrace();
                }
            }
        });

        // Same rebuild as the source watcher, with s filling the utm_medium slot.
        mEtCampaignMedium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    mTvCampaignUrl.setText(String.format("%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_term=%s&utm_content=%s", mLinkUrl,
                            URLEncoder.encode(mEtCampaignSource.getText().toString(), "utf-8"),
                            URLEncoder.encode(s.toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignName.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignTerm.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignContent.getText().toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same rebuild, with s filling the utm_campaign slot.
        mEtCampaignName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    mTvCampaignUrl.setText(String.format("%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_term=%s&utm_content=%s", mLinkUrl,
                            URLEncoder.encode(mEtCampaignSource.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignMedium.getText().toString(), "utf-8"),
                            URLEncoder.encode(s.toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignTerm.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignContent.getText().toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same rebuild, with s filling the utm_term slot.
        mEtCampaignTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    mTvCampaignUrl.setText(String.format("%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_term=%s&utm_content=%s", mLinkUrl,
                            URLEncoder.encode(mEtCampaignSource.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignMedium.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignName.getText().toString(), "utf-8"),
                            URLEncoder.encode(s.toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignContent.getText().toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same rebuild, with s filling the utm_content slot.
        mEtCampaignContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    mTvCampaignUrl.setText(String.format("%s?utm_source=%s&utm_medium=%s&utm_campaign=%s&utm_term=%s&utm_content=%s", mLinkUrl,
                            URLEncoder.encode(mEtCampaignSource.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignMedium.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignName.getText().toString(), "utf-8"),
                            URLEncoder.encode(mEtCampaignTerm.getText().toString(), "utf-8"),
                            URLEncoder.encode(s.toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Expects the starting intent to carry extras, because extras is dereferenced without a check;
     * "basic" supplies the link and "builder" supplies any saved query.
     */
    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        LinkModel linkModel = extras.getParcelable("basic");
        if (linkModel != null) {
            this.mLinkId = linkModel.id;
            // mLinkUrl is set before the query is parsed, because each setText below fires a
            // watcher that formats mLinkUrl into the campaign URL.
            this.mLinkUrl = Utils.getLinkUrl(linkModel);
            mTvLinkUrl.setText(String.format("URL: %s", mLinkUrl));
        }

        LinkDetailModel.UrlBuilderBean urlBuilderBean = extras.getParcelable("builder");
        if (urlBuilderBean != null) {
            String query = urlBuilderBean.query;
            if (!TextUtils.isEmpty(query)) {
                try {
                    // A pair is used only when splitting on "=" gives exactly two parts.
                    // "utm_term=" yields just ["utm_term"] because split drops trailing empty
                    // strings, and "a=b=c" yields three parts, so both are skipped and the field
                    // stays empty. Names other than the five utm_ keys fall through the switch and
                    // are ignored.
                    String[] params = query.split("&");
                    for (String param : params) {
                        String[] keyValue = param.split("=");
                        if (keyValue.length == 2) {
                            // Decoding reverses the watchers' encoding, so both "spring+sale" and
                            // "spring%20sale" show as "spring sale".
                            String value = URLDecoder.decode(keyValue[1], "utf-8");
                            switch (keyValue[0]) {
                                case "utm_source":
                                    mEtCampaignSource.setText(value);
                                    break;
                                case "utm_medium":
                                    mEtCampaignMedium.setText(value);
                                    break;
                                case "utm_campaign":
                                    mEtCampaignName.setText(value);
                                    break;
                                case "utm_term":
                                    mEtCampaignTerm.setText(value);
                                    break;
                                case "utm_content":
                                    mEtCampaignContent.setText(value);
                                    break;
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The stored query is shown verbatim rather than the watcher-rebuilt text, so unknown
            // parameters and their original order remain. With an empty query the URL shows as the
            // base followed by a bare "?". None of this runs when the "builder" extra is absent.
            if (!TextUtils.isEmpty(query))
                mTvCampaignUrl.setText(String.format("%s?%s", mLinkUrl, query));
            else
                mTvCampaignUrl.setText(String.format("%s?", mLinkUrl));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the user record is read on every resume, a changed stored record takes effect
        // when the screen returns to the foreground.
        MMKV kv = MMKV.defaultMMKV();
        UserModel userModel = kv.decodeParcelable("user", UserModel.class);
        // Editing is unlocked only when pro equals 1 and pg is at least 1; otherwise the editors'
        // enabled state is left unchanged here and the upgrade prompt is built.
        if (userModel.pro == 1 && userModel.pg >= 1) {
            mTvUpgrade.setVisibility(View.GONE);
            mEtCampaignSource.setEnabled(true);
            mEtCampaignMedium.setEnabled(true);
            mEtCampaignName.setEnabled(true);
            mEtCampaignTerm.setEnabled(true);
            mEtCampaignContent.setEnabled(true);
        } else {
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight keeps the tapped span from being drawn with a selection
            // background.
            mTvUpgrade.setHighlightColor(Color.TRANSPARENT);
            mTvUpgrade.setMovementMethod(LinkMovementMethod.getInstance());
            final ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    //升级
                    PurchaseActivity.start(UrlBuilderActivity.this, ProSource.URLBuilder.getValue());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the clickable "upgrade" part in the accent color and removes the
                    // underline that ClickableSpan adds by default.
                    ds.setColor(ContextCompat.getColor(UrlBuilderActivity.this, R.color.colorAccent));
                    ds.setUnderlineText(false);
                }
            };
            // Builds "<upgrade> <pro_use_campaign>", in which only the first part is clickable and
            // the second is colored c_333333. create() puts the result on mTvUpgrade, replacing
            // the text from any earlier resume.
            SpanUtils.with(mTvUpgrade)
                    .append(getString(R.string.upgrade))
                    .setClickSpan(clickableSpan)
                    .append(" " + getString(R.string.pro_use_campaign))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.c_333333))
                    .create();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and then reused; showing it is skipped while the activity is
        // finishing, since its window is going away.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        if (! this.isFinishing())
            mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created the dialog.
        if (mLoadingDialog != null)
            mLoadingDialog.hideDialog();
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

    @OnClick({R.id.toolbar_right, R.id.ib_copy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_right) {
            mQuery = mTvCampaignUrl.getText().toString().replace(String.format("%s?", mLinkUrl), "");
            mPresenter.updateUrlBuilder(mLinkId, mQuery);
        } else if (view.getId() == R.id.ib_copy) {
            // Copies the full displayed campaign URL, base included, not only the query.
            Utils.copyText(UrlBuilderActivity.this, mTvCampaignUrl.getText());
            ToastUtils.showShort(R.string.copied_successfully);
        }
    }

    @Override
    public void onUpdateSuccess() {
        // Posts the saved query under the tag "update_url_builder" for EventBus subscribers, then
        // closes the screen.
        EventBus.getDefault().post(mQuery, "update_url_builder");
        killMyself();
    }
}
