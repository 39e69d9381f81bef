// Replacement of AgentWeb (com.just.agentweb, not served): a WebView (JavaScript and DOM storage
// on) put in the app's container with a thin progress bar, the app's page and chrome clients, its
// JavaScript interfaces and calls into the page's functions.
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Builds one WebView with JavaScript, DOM storage and file access on and wraps it, with an
 * optional 3dp progress bar, in a FrameLayout added to the caller's parent. The inner helpers give
 * lifecycle, settings, JavaScript-interface and script-call access to that same WebView.
 */
public class AgentWeb {

    private final WebView mWebView;
    private final ViewGroup mContainer;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        mWebView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        mContainer = new FrameLayout(activity);
        mContainer.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicator) {
            chrome.indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            chrome.indicator.setMax(100);
            mContainer.addView(chrome.indicator, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
        }
        mWebView.setWebChromeClient(chrome);
        builder.parent.addView(mContainer, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (!mWebView.canGoBack()) return false;
        mWebView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        /**
         * Ignores the way given in this stub, unlike AgentWeb, which applies it when a link would
         * open another app.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Does no work in this stub, where the constructor has already done all the setup, unlike
         * AgentWeb, whose ready() does that setup.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (nothing when it is null). */
        public AgentWeb go(String url) {
            if (url != null) mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        public void onDestroy() {
            if (mContainer.getParent() != null) ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            mWebView.stopLoading();
            mWebView.destroy();
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return mWebView;
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        /**
         * Calls the page's function with the arguments as string literals; with no arguments, a
         * method that already ends in ")" runs as the script it is.
         */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method);
            if (params.length > 0 || !method.trim().endsWith(")")) {
                js.append('(');
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) js.append(',');
                    js.append('"').append(String.valueOf(params[i]).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                }
                js.append(')');
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mWebView.evaluateJavascript(js.toString(), null);
            } else {
                mWebView.post(() -> mWebView.evaluateJavascript(js.toString(), null));
            }
        }
    }
}
