/*
 * Shows a read-only preview of a link site inside an AgentWeb browser placed in the root layout.
 * Extras pick which bundled HTML page loads and carry the link detail. Once a page finishes
 * loading, selected parts of that detail go to the page's renderContent JavaScript function as
 * URL-encoded JSON. Lifecycle, back and key callbacks are forwarded to the AgentWeb instance, so
 * initData must have built it before any of them run.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.RenderParamModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 站点预览
 */
public class SitePreviewActivity extends BaseActivity {

    @BindView(R.id.rootView)
    LinearLayout mRootView;
    /**
     * Created in initAgentWeb; every lifecycle, back and key override dereferences it.
     */
    private AgentWeb mAgentWeb;
    /**
     * Value of the site_type extra: 1 selects the site page and its social, contents and cover
     * fields. Any other value, including the default 0 when extras are absent, selects the tab
     * button page and its config.
     */
    private int mPart;
    private LinkDetailModel mLinkDetailModel;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SitePreviewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_site_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initAgentWeb();
    }

    private void initToolbar() {
        setTitle(R.string.preview);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPart = bundle.getInt("site_type");
            mLinkDetailModel = bundle.getParcelable("detail");
        }
    }

    private void initAgentWeb() {
        String url = mPart == 1 ? "file:////android_asset/edit-site.html" : "file:////android_asset/edit-tabbutton.html";
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        RenderParamModel model = new RenderParamModel();
                        if (mLinkDetailModel != null) {
                            model.tab = mLinkDetailModel.tab;
                            model.theme = mLinkDetailModel.theme;

                            if (mPart == 1) {
                                model.media = mLinkDetailModel.social;
                                model.contents = mLinkDetailModel.contents;
                                model.banner = mLinkDetailModel.cover;
                            } else {
                                model.config = mLinkDetailModel.config;
                            }

                            try {
                                // URLEncoder also escapes single quotes, so the JSON cannot end
                                // the quoted JavaScript argument. It writes spaces as '+', which
                                // is swapped for %20 so a URI decode in the page restores them: "a
                                // b" becomes a+b, then a%20b.
                                mAgentWeb.getJsAccessEntrace().quickCallJs(
                                        String.format("renderContent('%s','preview','%s')", URLEncoder.encode(GsonUtils.toJson(model), "UTF-8").replaceAll("\\+", "%20"), "https://api.storefront.example/"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        // Lays the page out on a wide viewport and zooms out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history first; only when none is left is the cache cleared
        // and the activity closed.
        if (!mAgentWeb.back()) {
            mAgentWeb.clearWebCache();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, so Back walks the web history before the default handling.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
