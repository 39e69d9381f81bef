/*
 * Loads one of two bundled HTML pages into an AgentWeb view. Once the page finishes loading, it
 * calls the page's renderContent JavaScript function with the template packed as URL-encoded JSON.
 * initData fills mTheme from the extras before the page starts loading, and the page-finished
 * callback reads it, so that order matters. There is no presenter; back, key and lifecycle events
 * are forwarded to the web view.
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
import com.meltetec.shoplnk.mvp.model.entity.RenderParamModel;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Previews a template before any site uses it: the site page of its type rendered with the
 * template's path and default config ("site_type", "path", "config" extras) as the theme.
 */
public class TemplatePreviewActivity extends BaseActivity {

    @BindView(R.id.rootView)
    LinearLayout mRootView;
    private AgentWeb mAgentWeb;
    /**
     * Built once and filled from the extras. Only part, path and _default are set; other fields
     * keep their defaults.
     */
    private final TemplateBean mTheme = new TemplateBean();

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TemplatePreviewActivity.class);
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
        setTitle(R.string.preview);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTheme.part = bundle.getInt("site_type");
            mTheme._default = bundle.getString("config");
            mTheme.path = bundle.getString("path");
        }
        // site_type 1 picks the site editor page. Any other value, including 0 when the extra is
        // missing, picks the tab-button page.
        String url = mTheme.part == 1 ? "file:////android_asset/edit-site.html" : "file:////android_asset/edit-tabbutton.html";
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        RenderParamModel model = new RenderParamModel();
                        model.theme = mTheme;
                        try {
                            // The JSON is URL-encoded, so quotes and other special characters
                            // become percent escapes and cannot end the single-quoted JS string.
                            // '+' is swapped for %20 because URLEncoder writes spaces as '+',
                            // which percent-decoding such as decodeURIComponent leaves as a plus.
                            // Example: a config value "a b" reaches the page as a%20b.
                            mAgentWeb.getJsAccessEntrace().quickCallJs(
                                    String.format("renderContent('%s','preview','%s')", URLEncoder.encode(GsonUtils.toJson(model), "UTF-8").replaceAll("\\+", "%20"), "https://api.storefront.example/"));
                        } catch (UnsupportedEncodingException e) {
                            // Java requires every platform to support UTF-8, so this branch is not
                            // reached in practice.
                            e.printStackTrace();
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // Applied unconditionally here, so the rendered page is always fitted to the screen width.
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onBackPressed() {
        if (!mAgentWeb.back()) {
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
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
