/*
 * Hosts an editor for a link's tab styling: a web preview loaded from a bundled page sits above a
 * tabbed pager with a button page and a text page. The link id and detail model come from the
 * launching Intent's extras, and the first theme template seeds the shared TemplateConfigLiveData
 * singleton, which this activity observes. Each non-null value set on that singleton is turned
 * into JSON and passed to the preview's renderTheme script. The toolbar's apply action sends the
 * current value to the presenter for Pro users and opens the purchase screen for everyone else.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.meltetec.shoplnk.BuildConfig;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerBioTabCustomizeComponent;
import com.meltetec.shoplnk.mvp.contract.BioTabCustomizeContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfig;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfigLiveData;
import com.meltetec.shoplnk.mvp.presenter.BioTabCustomizePresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.fragment.ButtonChildFragment;
import com.meltetec.shoplnk.mvp.ui.fragment.TextChildFragment;
import com.meltetec.shoplnk.mvp.ui.widget.AutoHeightViewPager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Registered as the Observer of the template LiveData with itself as lifecycle owner, so onChanged
 * runs on the main thread only while this activity is started.
 */
public class BioTabCustomizeActivity extends BaseActivity<BioTabCustomizePresenter> implements BioTabCustomizeContract.View, Observer<TemplateConfig> {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rl_webView_container)
    RelativeLayout mRlWebViewContainer;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    AutoHeightViewPager mViewPager;
    /**
     * Stays null until initAgentWeb runs, which is why the lifecycle overrides check it first.
     */
    private AgentWeb mAgentWeb;
    private LoadingDialog mLoadingDialog;
    /**
     * Read from the "detail" extra; onPageFinished serializes its tab and config for the preview.
     */
    private LinkDetailModel mDetailModel;
    /**
     * From the "link_id" extra; it is sent both to the preview's renderTheme call and to the
     * presenter when applying.
     */
    private String mLinkId;

    /**
     * The bundle is expected to carry a "link_id" string and a "detail" parcelable; without them
     * the preview and apply steps have no data.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BioTabCustomizeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBioTabCustomizeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bio_tab_customize; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag is static, so it affects every WebView in the process, and it is on only in
        // debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        initToolbar();
        // initDatas runs before initAgentWeb so mDetailModel is already set when the preview page
        // is requested.
        initDatas();
        initAgentWeb();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.tab_customize);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.apply);
    }

    /**
     * With no extras, the fields stay null and no observer is registered, so template changes
     * never reach the preview.
     */
    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mDetailModel = bundle.getParcelable("detail");
            // Only the first theme entry seeds the LiveData. If there is none, the singleton is
            // cleared so no value from an earlier editor is delivered here.
            if (mDetailModel != null && mDetailModel.config != null && !CollectionUtils.isEmpty(mDetailModel.config.theme)) {
                TemplateConfig templateConfig = mDetailModel.config.theme.get(0).template;
                TemplateConfigLiveData.getInstance().setValue(templateConfig);
            } else {
                TemplateConfigLiveData.getInstance().setValue(null);
            }
            // Registered after the value is set: LiveData hands its current value to a newly
            // active observer, so the seeded template is rendered once the activity starts. A null
            // value is ignored in onChanged.
            TemplateConfigLiveData.getInstance().observe(this, this);
        }
    }

    private void initAgentWeb() {
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRlWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // The viewport meta is rewritten 10 ms later to a fixed 0.8 scale with
                        // zoom off. It is done both here and in onPageCommitVisible, which
                        // reapplies it after the page's own markup is in place.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=0.8, user-scalable=no\";},10)");
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Builds {"tab":…, "config":…} from the detail model and passes it to
                        // renderContent. It is URL-encoded so quotes cannot break the
                        // single-quoted JS literal. The '+' that URLEncoder produces for spaces is
                        // then swapped for %20, so "a b'" becomes "a%20b%27". Any failure is only
                        // printed, and the preview is left unrendered.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tab", new JSONObject(GsonUtils.toJson(mDetailModel.tab)));
                            jsonObject.put("config", new JSONObject(GsonUtils.toJson(mDetailModel.config)));
                            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','%s','%s')", URLEncoder.encode(jsonObject.toString(), "UTF-8").replaceAll("\\+", "%20"), "previewTab", "https://api.storefront.example/"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        mAgentWeb.getJsAccessEntrace().quickCallJs("setTimeout(function(){document.querySelector('meta[name=viewport]').content=\"width=device-width, initial-scale=0.8, user-scalable=no\";},10)");
                    }
                }).createAgentWeb().ready().go("file:////android_asset/edit-site-page.html");
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Asking parents not to intercept lets the web view keep drag gestures inside the
        // scrolling layout. Returning false still lets the WebView handle the event itself.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        // Wide viewport plus overview mode makes the page lay out at its viewport width and fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    private void initViews() {
        // Titles are indexed by page position, so their order must match the fragments list.
        final String[] titles = {getString(R.string.button), getString(R.string.text)};
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(ButtonChildFragment.newInstance(0, mViewPager));
        fragments.add(TextChildFragment.newInstance(1, mViewPager));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Passes the newly selected index to the pager's resetHeight.
                mViewPager.resetHeight(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With this behavior only the visible page's fragment reaches RESUMED, and the other stays
        // STARTED. getItem returns the two instances built above.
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

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle and stay in sync with swipes.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public AutoHeightViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * The dialog is created lazily once and reused. It is not shown while the activity is
     * finishing, to avoid attaching a window to a dying activity.
     */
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
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are shown through the app's snackbar helper rather than a toast.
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

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        applyTheme();
    }

    /**
     * For Pro users the body is a one-element JSON array, [{"module":"tab","template":{…}}], built
     * from the LiveData's current value. If the presenter or the value is null, nothing is sent.
     * For everyone else the purchase screen opens, tagged with the TabCustomize source.
     */
    private void applyTheme() {
        if (Utils.isPro()) {
            if (mPresenter != null) {
                TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
                if (templateConfig != null) {
                    final JSONArray array = new JSONArray();
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("module", "tab");
                        jsonObject.put("template", new JSONObject(GsonUtils.toJson(templateConfig)));
                        array.put(jsonObject);

                        final RequestBody body = RequestBody.create(array.toString(), MediaType.parse("application/json;charset=utf-8"));
                        mPresenter.applyTheme(mLinkId, body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("source", ProSource.TabCustomize.getValue());
            launchActivity(intent);
        }
    }

    /**
     * Only the edited part is sent. Part 1 adds "text" and part 2 adds "button", so part 2 yields
     * {"module":"tab","template":{"button":{…}}}. Any other part sends an empty template object.
     * The JSON is encoded the same way as in onPageFinished, and Locale.ENGLISH keeps the format
     * string's handling independent of the device locale.
     */
    @Override
    public void onChanged(TemplateConfig templateConfig) {
        if (templateConfig == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject templateObj = new JSONObject();
            jsonObject.put("module", "tab");
            switch (templateConfig.part) {
                case 1:
                    templateObj.put("text", new JSONObject(GsonUtils.toJson(templateConfig.text)));
                    break;
                case 2:
                    templateObj.put("button", new JSONObject(GsonUtils.toJson(templateConfig.button)));
                    break;
            }
            jsonObject.put("template", templateObj);

            Timber.tag(TAG).d("template changed: %s", jsonObject.toString());

            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format(Locale.ENGLISH, "renderTheme('%s','%s','tab')", URLEncoder.encode(jsonObject.toString(), "UTF-8").replaceAll("\\+", "%20"), mLinkId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the singleton before finishing keeps this editor's template from being
        // delivered to the next screen that observes it.
        TemplateConfigLiveData.getInstance().setValue(null);
        super.onBackPressed();
    }

    /**
     * Pausing the web view before super and resuming it before super keeps its timers and media in
     * step with the activity.
     */
    @Override
    protected void onPause() {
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
        // The dialog is dismissed before destruction so no window stays attached to the finished
        // activity; the web view is then torn down through AgentWeb.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
