/*
 * Hosts the button-theme editor. It reads the component being edited from the launch extras and
 * seeds the shared TemplateConfigLiveData singleton with that component's "template" object. A
 * local HTML preview runs in an AgentWeb WebView beside three tabbed editor fragments. The
 * activity observes the singleton and sends each change to the preview as a renderCmptTheme call
 * carrying only the changed part. The toolbar's apply action sends the full template to the
 * presenter for Pro users, or opens the purchase screen otherwise. On success it posts EventBus
 * notices and finishes.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerButtonCustomizeComponent;
import com.meltetec.shoplnk.mvp.contract.ButtonCustomizeContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfig;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfigLiveData;
import com.meltetec.shoplnk.mvp.presenter.ButtonCustomizePresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.fragment.ButtonChildFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.TextChildFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.ThumbnailChildFragment;
import com.meltetec.shoplnk.mvp.ui.widget.AutoHeightViewPager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the observer of the template singleton; LiveData calls
 * onChanged on the main thread while the activity is at least started.
 */
public class ButtonCustomizeActivity extends BaseActivity<ButtonCustomizePresenter> implements ButtonCustomizeContract.View, Observer<TemplateConfig>{

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rl_webView_container)
    RelativeLayout mRlWebViewContainer;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    AutoHeightViewPager mViewPager;

    private AgentWeb mAgentWeb;
    private String mLinkId;
    /**
     * mPageId, mCid, mTabIndex and mFrom read 0 when their extras are absent, since Bundle.getInt
     * defaults to 0.
     */
    private int mPageId;
    private int mCid;
    private LoadingDialog mLoadingDialog;
    /**
     * Component being edited, possibly null. Its JSON form is what the preview renders when the
     * page finishes loading.
     */
    private ComponentModel mComponentModel;
    private int mTabIndex;
    private int mFrom;

    /**
     * Callers put every extra in the bundle; initDatas reads the keys link_id, page_id,
     * BUNDLE_COMPONENT_ID, BUNDLE_TAB_INDEX, from and page.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ButtonCustomizeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide one and injects the presenter
        // into this activity.
        DaggerButtonCustomizeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_button_customize;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initDatas sets mComponentModel and registers the observer, and onChanged
        // calls into mAgentWeb. LiveData delivers values only once the owner is started, so
        // initAgentWeb has created mAgentWeb before the first delivery.
        initToolbar();
        initDatas();
        initAgentWeb();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.button_customize);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.apply);
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        // With no extras nothing is read and the observer is never registered, so singleton
        // changes would not reach the preview.
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mPageId = extras.getInt("page_id");
            mCid = extras.getInt("BUNDLE_COMPONENT_ID");
            mTabIndex = extras.getInt("BUNDLE_TAB_INDEX");
            mFrom = extras.getInt("from");
            mComponentModel = extras.getParcelable("page");
            // The singleton is cleared first, so a component without a template object (or no
            // component at all, as a new block passes) does not get an earlier editor's value.
            TemplateConfigLiveData.getInstance().setValue(null);
            // 取模版数据
            if (mComponentModel != null && mComponentModel.text != null) {
                try {
                    // If text is missing or not valid JSON, or has no "template" object, the
                    // singleton stays cleared.
                    JSONObject textObj = new JSONObject(mComponentModel.text);
                    JSONObject template = textObj.optJSONObject("template");
                    if (template != null) {
                        TemplateConfigLiveData.getInstance().setValue(GsonUtils.fromJson(template.toString(), TemplateConfig.class));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Registered with this activity as lifecycle owner, so the value set just above is
            // delivered once the activity starts, and observation ends on destroy.
            TemplateConfigLiveData.getInstance().observe(this, this);
        }
    }

    private void initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRlWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))//傳入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new com.just.agentweb.WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Waits 10 ms, then replaces the page's viewport meta content with a 0.6
                        // initial scale and user zoom disabled.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=0.6, user-scalable=no\";},10)");
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        try {
                            // Passes the whole component as JSON. URLEncoder uses form encoding,
                            // where a space becomes '+', so the replace turns that into %20; a
                            // literal '+' is already %2B and is untouched. Example: "a b+c"
                            // becomes "a+b%2Bc", then "a%20b%2Bc". Encoding also keeps quotes out
                            // of the single-quoted JS arguments.
                            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','%s','%s')", URLEncoder.encode(GsonUtils.toJson(mComponentModel), "UTF-8").replaceAll("\\+", "%20"), "previewPage", "https://api.sample-site.example/"));
                        } catch (Exception e) {
                            // Any failure, including an encoding error, is only logged, and the
                            // preview is left without content.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        // Repeats the viewport override from onPageStarted once the page content
                        // first becomes visible.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=0.6, user-scalable=no\";},10)");
                    }
                })
                .createAgentWeb()
                .ready()
                .go("file:////android_asset/edit-site-page.html");
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Stops parent views from intercepting the WebView's gestures; returning false still lets
        // the WebView handle the event itself.
        webView.setOnTouchListener((v, event) -> {
            ((WebView) v).requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // 去除WebView的滚动底部阴影
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 去除WebView垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    }

    private void initViews() {
        // Titles and fragments share indexes 0 to 2, and each fragment is given its own index and
        // the pager.
        final String[] titles = {getString(R.string.button), getString(R.string.thumbnail), getString(R.string.text)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ButtonChildFragment.newInstance(0, mViewPager));
        fragments.add(ThumbnailChildFragment.newInstance(1, mViewPager));
        fragments.add(TextChildFragment.newInstance(2, mViewPager));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every tab switch, whether by swipe or by tapping a tab linked through
                // setupWithViewPager.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches RESUMED;
        // the others stop at STARTED.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Links the tabs to the pager and takes each tab label from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public AutoHeightViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and reused. It is not shown once the activity is finishing,
        // so no dialog opens on a window that is going away.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog was ever created or if it is not currently showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws NullPointerException for a null intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        applyTheme();
    }

    private void applyTheme() {
        // Pro users apply at once; everyone else goes to PurchaseActivity with the source value
        // for this button-theme entry point.
        if (Utils.isPro()) {  //pro状态直接应用
            if (mPresenter != null) {
                TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
                // With no template value, for example when the component had no "template" object
                // and nothing set one since, the tap does nothing.
                if (templateConfig != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("module", "button");
                        // Unlike onChanged, this sends the whole current config under module
                        // "button", both as a string and as a request body built from that same
                        // string.
                        jsonObject.put("template", new JSONObject(GsonUtils.toJson(templateConfig)));
                        mPresenter.applyTheme(mLinkId, mPageId, mCid, jsonObject.toString(), Utils.createRequestBody(jsonObject.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("source", ProSource.CmptButtonTheme.getValue());
            launchActivity(intent);
        }
    }

    @Override
    public void onChanged(TemplateConfig templateConfig) {
        // Null, which initDatas sets while clearing the singleton, is ignored.
        if (templateConfig != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();  //仅更改的组件配置对象
                jsonObject.put("module", "button");
                // part selects which section is sent: 1 text, 2 button, 3 thumbnail; any other
                // value sends an empty template object. Example: part 2 gives
                // {"module":"button","template":{"button":{...}}}.
                switch (templateConfig.part) {
                    case 1:
                        data.put("text", new JSONObject(GsonUtils.toJson(templateConfig.text)));
                        break;
                    case 2:
                        data.put("button", new JSONObject(GsonUtils.toJson(templateConfig.button)));
                        break;
                    case 3:
                        data.put("thumbnail", new JSONObject(GsonUtils.toJson(templateConfig.thumbnail)));
                        break;
                    default:
                }
                jsonObject.put("template", data);
                Timber.tag(TAG).d("template changed: %s", jsonObject.toString());
                // Debug log only, built with the same encoding as the call below.
                Timber.tag(TAG).d("js 方法签名: %s", String.format(Locale.ENGLISH, "renderCmptTheme('%s',%d,%d,'cmpt')", URLEncoder.encode(jsonObject.toString(), "UTF-8").replaceAll("\\+", "%20"), mCid, 10));
                // Encodes the payload as onPageFinished does, then calls renderCmptTheme with the
                // encoded JSON, the component id, the number 10 and "cmpt", each passed as a
                // string.
                mAgentWeb.getJsAccessEntrace().quickCallJs("renderCmptTheme", URLEncoder.encode(jsonObject.toString(), "UTF-8").replaceAll("\\+", "%20"), String.valueOf(mCid), String.valueOf(10), "cmpt");
            } catch (Exception e) {
                // A JSON or encoding failure is only logged, and that change never reaches the
                // preview.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        // The null checks here and in onResume and onDestroy cover lifecycle calls that arrive
        // before initAgentWeb has run.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog before destroy so it does not outlive the activity's window, then tears
        // down the WebView through AgentWeb.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onButtonCustomizeSuccess(String url) {
        // Posts the returned url under TAG_BUTTON_CUSTOMIZE_SUCCEED, then one refresh notice. When
        // mFrom is 2 that is an empty TAG_PAGE_CHANGED. Otherwise it is site_changed carrying the
        // tab index as text, or "" when mPageId is 0. Example: mPageId 5 and mTabIndex 1 post "1".
        EventBus.getDefault().post(url, "TAG_BUTTON_CUSTOMIZE_SUCCEED");
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        killMyself();
    }

}
