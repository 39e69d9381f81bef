/*
 * Shows an online help page in an AgentWeb web view that fills the layout's container, and picks
 * the page by the app's or the system's language. No presenter or injection is set up. The
 * fragment passes resume, pause and view destruction on to the web view's lifecycle, and hands key
 * events to AgentWeb when the host calls onKeyDown.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.meltetec.shoplnk.R;

import java.util.Locale;

public class HelpFragment extends BaseFragment {

    @BindView(R.id.webView_container)
    RelativeLayout mWebViewContainer;

    private AgentWeb mAgentWeb;

    public HelpFragment() {
        // Required empty public constructor
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAgentWeb();
    }

    private void initAgentWeb() {
        // The page path ends in the code from getLangCode. -1 for both sizes is MATCH_PARENT, so
        // the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://helpcenter.example/" + getLangCode());
    }

    /**
     * The applied app language wins over the system one. Listed countries map to fixed page codes
     * and others fall back to the bare language, so es-MX gives "es" and both pt-PT and pt-BR give
     * "pt-br".
     */
    private String getLangCode() {
        Locale locale = LanguageUtils.getAppliedLanguage();
        if (locale == null) {
            locale = LanguageUtils.getSystemLanguage();
        }
        String countryCode = locale.getCountry();
        // The country is checked before the language, so a locale with English as its language and
        // CN as its country still gives "zh-cn". A country that is not listed, or a locale with no
        // country, falls through to the bare language.
        switch (countryCode) {
            case "CN":
                return "zh-cn";
            case "TW":
                return "zh-tw";
            case "ID":
                return "id";
            case "US":
                return "en-us";
            case "PT":
            case "BR":
                return "pt-br";
            default:
                return locale.getLanguage();
        }
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    /**
     * This is not an override, so the host has to call it. It returns true when AgentWeb handled
     * the key, and then the host should skip its own handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
