/*
 * Hosts an AgentWeb browser inside the layout's root view, loaded with the "url" extra. It
 * forwards back presses, key events and pause, resume and destroy to the browser so the page
 * follows the activity lifecycle.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.meltetec.shoplnk.R;

/**
 * Shows the web page at the "url" extra under the "title" extra. "adjust" (default true) fits a
 * wide page to the screen width.
 */
public class Html5Activity extends BaseActivity {

    @BindView(R.id.rootView)
    LinearLayout mRootView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    private AgentWeb mAgentWeb;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * No injection takes place: this activity has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_html5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With an empty bundle every later read falls back to its default: no title, a null url,
        // and adjust set to true.
        if (bundle == null) bundle = new Bundle();
        String title = bundle.getString("title");
        // The title goes to both the activity and the custom toolbar text; when it is missing,
        // neither is set.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            mToolbarTitle.setText(title);
        }
        // -1 by -1 means MATCH_PARENT on both sides, so the web view fills the root layout.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(bundle.getString("url"));
        if (bundle.getBoolean("adjust", true)) {
            // A wide viewport honours the page's viewport width, and overview mode zooms out so
            // that width fits on screen.
            WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the activity closes only when there is no history
        // left.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // The web view pauses before the activity and resumes before it; on destroy it is torn
        // down after super.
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
        // AgentWeb gets each key first, so a back key steps back in the page; keys it does not
        // handle go to the activity.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
