/*
 * Shows a web preview of a link's home page and lets the user switch its navigation between tab
 * style and menu style before saving it. The link detail arrives as a parcelable extra, and
 * initDatas takes the id, logo, name and tab position from it. The AgentWeb page loaded from
 * assets gets a JSON render payload each time a load finishes. Toggling the radio group writes the
 * new position into the shared mLinkDetailModel and reloads the page, so the next onPageFinished
 * renders with it. The toolbar action sends the chosen position, with the stored id, logo and
 * name, to the presenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerHomeLayoutEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeLayoutEditContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.RenderParamModel;
import com.meltetec.shoplnk.mvp.presenter.HomeLayoutEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

public class HomeLayoutEditActivity extends BaseActivity<HomeLayoutEditPresenter> implements HomeLayoutEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.webView_container)
    RelativeLayout mWebViewContainer;
    @BindView(R.id.rg_layout_type)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_menu_layout)
    RadioButton mRbMenu;
    @BindView(R.id.rb_tab_layout)
    RadioButton mRbTab;
    /**
     * Taken from the detail's basic id; stays null when the extra or its basic part is absent, and
     * is passed as it is to editLayout.
     */
    private String mLinkId;
    private LoadingDialog mLoadingDialog;
    /**
     * Shared by the radio listener, which changes tab.info.tab_position, and onPageFinished, which
     * serializes it; the preview only switches because both use this one reference.
     */
    private LinkDetailModel mLinkDetailModel;
    private AgentWeb mAgentWeb;
    /**
     * mLogo and mName are copied from tab.info and sent back unchanged on save, since this screen
     * only changes the layout.
     */
    private String mLogo;
    private String mName;

    /**
     * The bundle should carry the LinkDetailModel under the key detail, which initDatas reads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomeLayoutEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeLayoutEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_layout_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initDatas sets the radio state before initEvent attaches the listener, so
        // the initial check does not trigger a reload, and the detail is already loaded when the
        // first page finishes.
        initToolbar();
        initDatas();
        initAgentWeb();
        initEvent();
    }

    private void initToolbar() {
        setTitle(R.string.change_layout);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkDetailModel = extras.getParcelable("detail");
            if (mLinkDetailModel != null) {
                LinkModel basic = mLinkDetailModel.basic;
                if (basic != null) {
                    mLinkId = basic.id;
                }
                if (mLinkDetailModel.tab != null) {
                    LinkDetailModel.TabBean.InfoBean info = mLinkDetailModel.tab.info;
                    if (info != null) {
                        mLogo = info.logo;
                        mName = info.name;
                        //1：tab样式，2：菜单样式
                        int position = info.tab_position;
                        // Only the menu value 2 changes the radio state and icons here; any other
                        // value leaves the buttons as the layout declares them.
                        if (position == 2) {
                            mRbMenu.setChecked(true);
                            mRbTab.setChecked(false);
                            mRbTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.layout_tab_def, 0, 0);
                            mRbMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.layout_menu_pres, 0, 0);
                        }
                    }
                }
            }
        }
    }

    private void initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    // Runs after every load, including each reload from the radio listener, so the
                    // preview is built from the current state of mLinkDetailModel.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Timber.tag(TAG).d("onPageFinished");
                        // Maps detail fields onto the render payload, with social becoming media
                        // and cover becoming banner; when there is no detail, an empty model is
                        // sent.
                        RenderParamModel model = new RenderParamModel();
                        if (mLinkDetailModel != null) {
                            model.tab = mLinkDetailModel.tab;
                            model.contents = mLinkDetailModel.contents;
                            model.media = mLinkDetailModel.social;
                            model.banner = mLinkDetailModel.cover;
                            model.theme = mLinkDetailModel.theme;
                        }
                        Timber.tag(TAG).d("param: %s", GsonUtils.toJson(model));
                        try {
                            // URL-encoding keeps quotes from breaking the single-quoted JS
                            // literal, and URLEncoder writes spaces as +, which are then swapped
                            // for %20; for example a b's becomes a%20b%27s.
                            String encryptParam = URLEncoder.encode(GsonUtils.toJson(model), "UTF-8");
                            mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','preview')", encryptParam.replaceAll("\\+", "%20")));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        result.confirm();
                        return true;
                    }
                })
                .createAgentWeb()
                .ready()
                .go("file:////android_asset/edit-site.html");
        // Hides the overscroll effect and scrollbars; wide viewport with overview mode fits the
        // page width to the screen.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false); //垂直不显示小方块
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_tab_layout) {
                mRbTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.layout_tab_press, 0, 0);
                mRbMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.layout_menu_def, 0, 0);

                // Writing into the shared model and then reloading is how the preview changes: the
                // reload fires onPageFinished, which sends the updated tab_position.
                mLinkDetailModel.tab.info.tab_position = 1;
                mAgentWeb.getWebCreator().getWebView().reload();
            } else {
                mRbTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.layout_tab_def, 0, 0);
                mRbMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.layout_menu_pres, 0, 0);

                mLinkDetailModel.tab.info.tab_position = 2;
                mAgentWeb.getWebCreator().getWebView().reload();
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; it is not shown while the activity is finishing,
        // so no window opens on a closing activity.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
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
        // Rejects a null intent before handing it to the framework's activity starter.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (mPresenter != null) {
            // Reads the live radio state, not mLinkDetailModel: the tab button maps to 1, and
            // anything else, including no selection (-1), maps to 2.
            int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
            int tab_position = checkedRadioButtonId == R.id.rb_tab_layout ? 1 : 2;
            mPresenter.editLayout(mLinkId, mLogo, mName, tab_position);
        }
    }

    @Override
    protected void onPause() {
        // The web lifecycle is forwarded so the WebView pauses, resumes and is torn down with the
        // activity; these calls expect initAgentWeb to have run.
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
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
