/*
 * Shows a preview of a page in an embedded AgentWeb view. start puts a PageModel into the intent,
 * and initData reads it back and asks the presenter for that page's info by id and type. On
 * success the result is stored in mPageInfo and a bundled HTML asset is loaded. Once that page
 * finishes loading, the stored data is serialized to JSON, URL-encoded and passed to the page's
 * renderContent script function. The activity forwards its lifecycle, back and key events to
 * AgentWeb.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerPagePreviewComponent;
import com.meltetec.shoplnk.mvp.contract.PagePreviewContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.PagePreviewPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PagePreviewActivity extends BaseActivity<PagePreviewPresenter> implements PagePreviewContract.View {

    @BindView(R.id.rootView)
    LinearLayout               mRootView;
    private   AgentWeb         mAgentWeb;
    private   ComponentModel mPageInfo;

    /**
     * PageModel travels as a Parcelable extra under "page", which initDatas reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, PageModel pageModel) {
        Intent intent = new Intent(context, PagePreviewActivity.class);
        intent.putExtra("page", pageModel);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPagePreviewComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: the web view must exist before initDatas starts the request whose
        // success callback loads a URL into it.
        initToolbar();
        initAgentWeb();
        initDatas();
    }

    private void initDatas() {
        PageModel pageModel = getIntent().getParcelableExtra("page");
        // With no "page" extra no request is made, and the web view stays blank.
        if (pageModel != null) {
            mPresenter.getPageInfo(pageModel.id, pageModel.type);
        }
    }

    private void initToolbar() {
        setTitle(R.string.preview);
    }

    private void initAgentWeb() {
        // Attaches the web view at full size inside mRootView (-1 is MATCH_PARENT for both sides).
        // go(null) creates it without loading any URL yet.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        try {
                            // mPageInfo is read here, so it must be set before the asset finishes
                            // loading. onPageInfoGetSuccess ensures this by assigning it before
                            // calling loadUrl.
                            String data = URLEncoder.encode(GsonUtils.toJson(mPageInfo), "UTF-8");
                            // URLEncoder writes spaces as '+', so "a b" becomes "a+b". This
                            // replacement turns that into "a%20b", the percent form of a space. A
                            // literal plus is already encoded as %2B, so it is not affected.
                            data = data.replaceAll("\\+", "%20");
                            // Builds a call such as renderContent('%7B%22...','previewPage'). URL
                            // encoding turns any quote into %27, so the data cannot end the
                            // single-quoted argument early.
                            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','%s')", data, "previewPage"));
                    
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
    }

    @Override
    public void onBackPressed() {
        // back() returns false when the web view has no page to go back to. Only then is the web
        // cache cleared and the activity closed.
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
        // AgentWeb sees each key first, and the default handling runs only if AgentWeb does not
        // consume it.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void onPageInfoGetSuccess(ComponentModel data) {
        // Assigned before loadUrl so that onPageFinished finds the data when the asset has loaded.
        mPageInfo = data;
        mAgentWeb.getWebCreator().getWebView().loadUrl("file:////android_asset/edit-site-page.html");
    }
}
