/*
 * Shows a page for editing in an AgentWeb WebView that loads a local HTML asset and draws the page
 * model into it by calling JavaScript. At launch, page id 0 means a new page: a JSON body is built
 * from the title, type, optional collection ids and template contents, and sent to the presenter.
 * Any other id fetches the existing page. Presenter callbacks store the returned model and call
 * renderPage, and page-load completion calls it too, so the content is drawn whichever finishes
 * last. Script on the page calls back through AndroidInterface to open editors, manage collections
 * or reorder contents.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.meltetec.shoplnk.di.component.DaggerPageDetailComponent;
import com.meltetec.shoplnk.mvp.contract.PageDetailContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.presenter.PageDetailPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class PageDetailActivity extends BaseActivity<PageDetailPresenter> implements PageDetailContract.View {

    @BindView(R.id.rootView)
    LinearLayout mRootView;

    private int mPageId;

    private int mPageType;

    private String mPageTitle;

    private String mSubtype;

    /**
     * Set by initAgentWeb. onDestroy checks it for null before tearing down the web view.
     */
    private AgentWeb mAgentWeb;

    //model
    private ComponentModel mComponentModel;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PageDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPageDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_html5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Content debugging is turned on only when the app's FLAG_DEBUGGABLE bit is set. The call
        // is static, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        initDatas();
        initToolbar();
        initAgentWeb();
    }

    private void initDatas() {
        final Bundle args = getIntent().getExtras();
        if (args != null) {
            mPageId = args.getInt("page_id");
            mPageType = args.getInt("BUNDLE_PAGE_TYPE");
            mPageTitle = args.getString("title");
            // A template model here means the new page starts with that template's contents;
            // afterwards the field holds whatever the presenter returns.
            mComponentModel = args.getParcelable("template_data");
            mSubtype = args.getString("subtype");
        }

        //create page
        if (mPageId == 0) {
            JSONObject json = new JSONObject();

            try {
                json.put("title", mPageTitle);
                json.put("type", mPageType);

                // Only type 3 pages carry a subtype and collection ids, each wrapped as an object.
                // For example, ids [4, 8] become [{"id":4},{"id":8}].
                if (mPageType == 3) {
                    json.put("subtype", mSubtype);
                    List<Integer> ids = args.getIntegerArrayList("coll_ids");

                    JSONArray collIds = new JSONArray();

                    for (Integer id : ids) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", id);
                        collIds.put(obj);
                    }

                    json.put("coll_ids", collIds);
                }

                //create from template
                if (mComponentModel != null) {
                    JSONArray contentArray = new JSONArray();
                    for (ComponentModel content : mComponentModel.contents) {
                        // Each content is serialised with Gson and parsed back into a JSONObject,
                        // so it nests as an object rather than as a quoted string.
                        JSONObject obj = new JSONObject(GsonUtils.toJson(content));
                        contentArray.put(obj);
                    }

                    json.put("contents", contentArray);
                }

                mPresenter.createPage(mPageType, Utils.createRequestBody(json.toString()));

            } catch (Exception e) {
                // Any exception while building the body is only logged, and no create request is
                // sent.
                e.printStackTrace();
            }

        } else {
            mPresenter.getPageInfo(mPageId, mPageType);
        }
    }

    private void initToolbar() {
        setTitle(R.string.page);
    }

    private void initAgentWeb() {
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills
        // mRootView.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Timber.tag(TAG).d("onPageFinished");

                        // Redraws once the HTML has loaded. If the model arrived earlier, this is
                        // what draws it; if it is still null, renderPage returns without doing
                        // anything.
                        renderPage();
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // Confirms every alert at once and returns true, so no native dialog
                        // appears and the script carries on.
                        result.confirm();
                        return true;
                    }
                })
                .createAgentWeb()
                .ready()
                .go("file:////android_asset/edit-site-page.html");

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);

        // Exposes AndroidInterface to page script under the name "callAndroid"; only its
        // @JavascriptInterface methods can be called from script.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("callAndroid", new AndroidInterface());
    }

    private void renderPage() {
        if (mComponentModel == null) return;

        try {
            // The model is sent as UTF-8 URL-encoded JSON with "+" turned into "%20", so a title
            // "My page" arrives as "My%20page". The call also passes the mode "edit" and a fixed
            // base address.
            mAgentWeb.getJsAccessEntrace().quickCallJs("renderContent", URLEncoder.encode(GsonUtils.toJson(mComponentModel), "UTF-8").replaceAll("\\+", "%20"), "edit", "https://api.storefront.example/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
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

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // Tears down the AgentWeb web view before the activity's own destroy runs.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPageCreateSuccess(ComponentModel componentModel) {
        // Tells page lists to refresh, then finishes the template-list and collection-picker
        // screens if they are on the stack, so going back skips them.
        EventBus.getDefault().post("", "refresh_page_list");

        if (ActivityUtils.isActivityExistsInStack(PageTemplateListActivity.class)) {
            ActivityUtils.finishActivity(PageTemplateListActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(SelectCollectionActivity.class)) {
            ActivityUtils.finishActivity(SelectCollectionActivity.class);
        }

        mComponentModel = componentModel;
        // Storing the new id makes later getPageInfo calls, after a reorder or a
        // "TAG_PAGE_CHANGED" event, fetch the created page instead of page 0.
        mPageId = componentModel.page.id;

        renderPage();
    }

    @Override
    public void onPageInfoRetrieveSuccess(ComponentModel componentModel) {
        mComponentModel = componentModel;
        renderPage();
    }

    @Override
    public void onComponentOrderSuccess() {
        // Fetches the page again after a reorder, so the drawn content follows the order the
        // server now holds.
        mPresenter.getPageInfo(mPageId, mPageType);
    }

    /**
     * PageCollectionListActivity posts this tag after deletes, reorders and edits; this method
     * fetches and redraws the page when it receives that tag.
     */
    @Subscriber(tag = "TAG_PAGE_CHANGED")
    public void onPageChangedEvent(String event) {
        mPresenter.getPageInfo(mPageId, mPageType);
    }

    /**
     * Methods called from page script with string arguments. Numeric ones go through
     * Integer.parseInt, which throws NumberFormatException on text that is not a number.
     */
    public class AndroidInterface {
        @JavascriptInterface
        public void addPageContentAction(String extra1, String extra2) {
            Intent intent = new Intent(PageDetailActivity.this, ComponentListActivity.class);
            Bundle args = new Bundle();
            args.putInt("page_id", Integer.parseInt(extra1));
            args.putInt("from", 2);
            intent.putExtras(args);
            launchActivity(intent);
        }

        @JavascriptInterface
        public void editPageContentAction(String extra1, String contentDataIndex, String type, String pageId, String extra5) {
            int index = Integer.parseInt(contentDataIndex);
            ComponentModel content = mComponentModel.contents.get(index);

            Intent intent = new Intent();
            Bundle args = new Bundle();
            args.putInt("page_id", Integer.parseInt(pageId));
            args.putInt("BUNDLE_COMPONENT_ID", content.id); //component id
            args.putInt("from", 2);
            args.putParcelable("data", content);

            switch (Integer.parseInt(type)) {
                case 1:
                    intent.setClass(PageDetailActivity.this, CoverEditActivity.class);
                    break;
                case 2:
                    intent.setClass(PageDetailActivity.this, SocialEditActivity.class);
                    break;
                case 4:
                    if (content.subtype.contains("list")) {
                        intent.setClass(PageDetailActivity.this, GalleryComponentEditActivity.class);
                    } else {
                        intent.setClass(PageDetailActivity.this, ImageComponentEditActivity.class);
                    }
                    break;
                case 3:
                    intent.setClass(PageDetailActivity.this, VideoEditActivity.class);
                    break;
                case 9:
                    intent.setClass(PageDetailActivity.this, FormEditActivity.class);
                    break;
                case 6:
                    // Type 6 goes to the product detail editor only for these three subtypes; any
                    // other type-6 subtype, and all of type 11, goes to the product list.
                    if (Arrays.asList(new String[]{"cmpt-prod-rowImageTitlePrice", "cmpt-prod-imageTitlePrice",
                            "cmpt-prod-rowImageTitlePriceButton"}).contains(content.subtype)) {
                        intent.setClass(PageDetailActivity.this, ProductDetailActivity.class);
                    } else {
                        intent.setClass(PageDetailActivity.this, ProductListActivity.class);
                    }
                    break;
                case 11:
                    intent.setClass(PageDetailActivity.this, ProductListActivity.class);
                    break;
                case 8:
                    intent.setClass(PageDetailActivity.this, TextComponentEditActivity.class);
                    break;
                case 10:
                    intent.setClass(PageDetailActivity.this, BioPageEditActivity.class);
                    break;
                case 5:
                    intent.setClass(PageDetailActivity.this, ProfileComponentEditActivity.class);
                    break;
                case 7:
                    intent.setClass(PageDetailActivity.this, SlideshowListActivity.class);
                    break;
            }
            intent.putExtras(args);
            launchActivity(intent);
        }

        @JavascriptInterface
        public void editPageCollAction(String pageId, String collIndex) {
            Bundle bundle = new Bundle();
            bundle.putInt("page_id", Integer.parseInt(pageId));
            bundle.putParcelableArrayList("colls", (ArrayList<? extends Parcelable>) mComponentModel.contents);

            if (mComponentModel != null && mComponentModel.page != null) {
                bundle.putString("subtype", mComponentModel.page.subtype);
            }
            PageCollectionListActivity.start(PageDetailActivity.this, bundle);
        }

        @JavascriptInterface
        public void orderPageContentsAction(String pageId, String contentIds, String extra3) {
            JSONObject json = new JSONObject();

            try {
                json.put("contents", new JSONArray(contentIds));

                if (mPresenter != null) {
                    mPresenter.orderPageComponents(Integer.parseInt(pageId), Utils.createRequestBody(json.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
