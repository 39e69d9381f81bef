/*
 * Edits a form component in a local HTML template shown in an AgentWeb WebView: initDatas builds
 * mFormModel from the intent extras or a bundled default, loads the template, and onPageFinished
 * pushes the model in as URL-encoded JSON. The page calls back through the "callAndroid" bridge
 * with "name wl:; text" strings, which AndroidInterface splits into Bundles for popups or turns
 * into a ManageChoicesActivity launch. Bundles posted under the tag "edit_form_placeholder" reach
 * onPlaceholderChangedEvent, which re-renders the page text and writes the values into
 * mFormModel.ctx, which the toolbar save later sends to the presenter. Create, update and delete
 * successes post refresh events and finish the activity.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerFormEditComponent;
import com.meltetec.shoplnk.mvp.contract.FormEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.FormModel;
import com.meltetec.shoplnk.mvp.presenter.FormEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.FormChoicePpw;
import com.meltetec.shoplnk.mvp.ui.dialog.FormDateTimePpw;
import com.meltetec.shoplnk.mvp.ui.dialog.FormPlaceholderTextPpw;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SubmitSettingsPpw;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class FormEditActivity extends BaseActivity<FormEditPresenter> implements FormEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.webView_container)
    RelativeLayout mWebViewContainer;
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDeleteContent;

    private LoadingDialog mLoadingDialog;
    private AgentWeb mAgentWeb;
    /**
     * Zero, the default when the "btnId" extra is absent, makes the toolbar save the whole form
     * component; any other value saves a form button instead.
     */
    private int mBtnId;
    private FormModel mFormModel;
    /**
     * The subtype of the form's content entry, sent as "subtype" inside "subs", while mStrSubtype
     * below is the enclosing component's subtype.
     */
    private int mIntSubtype;
    private String mStrSubtype;
    private String mPath;
    private int mPageId;
    private int mTabIndex;
    private String mLinkId;
    /**
     * Marker between a field name and its text in strings exchanged with the page; split() reads
     * it as a regex, but it holds no special characters, so it matches literally.
     */
    private final String mSeparate = "wl:;";
    /**
     * A value of 2 posts "TAG_PAGE_CHANGED" after a save or delete, and any other value posts
     * "site_changed".
     */
    private int mFrom;
    /**
     * A component id above 0 means an existing component is being edited, which also shows the
     * delete button.
     */
    private int mCid;

    private ActivityResultLauncher<Intent> mActivityResultLauncher;

    public static void start(Context context, Bundle extras){
        Intent intent = new Intent(context, FormEditActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the form-edit component with this activity as the view and injects the presenter
        // into mPresenter.
        DaggerFormEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_form_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here because AndroidX requires result launchers to be registered before the
        // activity is started; the bridge's "select" action launches through it later.
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::parseActivityResult);
        initViews();
        initAgentWeb();
        initDatas();
    }

    /**
     * Handles the ManageChoicesActivity result: it stores the heading and choices in ctx and
     * re-renders them. For example, service "S" with services ["A","B"] sends
     * ["servicewl:;S","services-0wl:;A","services-1wl:;B"].
     */
    private void parseActivityResult(ActivityResult result) {
        if (result.getData() == null) {
            return;
        }
        Bundle extras = result.getData().getExtras();
        if (extras != null) {
            String type = extras.getString("type");
            String service = extras.getString("service");
            List<String> services = extras.getStringArrayList("services");
            // mFormModel can still be null here when neither the "form" nor the "data" extra
            // produced a model.
            if (mFormModel != null) {
                mFormModel.ctx.service = service;
                mFormModel.ctx.services = services;
            }
            List<String> strings = new ArrayList<>();
            strings.add(String.format("servicewl:;%s", service));
            if (services != null) {
                for (int index = 0; index < services.size(); index++) {
                    strings.add("services-" + index + "wl:;" + services.get(index));
                }
            }
            try {
                // URLEncoder writes spaces as "+", so they are rewritten to "%20"; a literal plus
                // is already "%2B" and is not affected. For example, "a b" becomes "a+b" and then
                // "a%20b".
                mAgentWeb.getJsAccessEntrace().quickCallJs("renderText", URLEncoder.encode(GsonUtils.toJson(strings), "UTF-8").replaceAll("\\+", "%20"), type);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {
        setTitle(getString(R.string.edit_form));
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Fills mWebViewContainer with a full-size WebView (-1 is MATCH_PARENT) and exposes
     * AndroidInterface to page scripts as "callAndroid".
     */
    private void initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Timber.tag(TAG).d("onPageFinished: %s", GsonUtils.toJson(mFormModel));
                        try {
                            // The model is passed inside a single-quoted JS literal, which is safe
                            // because URLEncoder also encodes quotes. An empty FormModel is sent
                            // when none was loaded.
                            mAgentWeb.getJsAccessEntrace().quickCallJs(
                                    String.format("renderContent('%s','%s')",
                                            URLEncoder.encode(GsonUtils.toJson(mFormModel != null ? mFormModel : new FormModel()), "UTF-8").replaceAll("\\+", "%20"),
                                            "edit"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }).createAgentWeb().ready().go(null);
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setFocusable(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Stops parent views from intercepting the WebView's gestures; returning false still lets
        // the WebView handle the touch itself.
        webView.setOnTouchListener((view, motionEvent) -> {
            ((WebView) view).requestDisallowInterceptTouchEvent(true);
            return false;
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("callAndroid", new AndroidInterface());

    }

    /**
     * Reads the launch extras and then loads the template, so mFormModel is set before
     * onPageFinished serializes it. When "data" holds no subs, the model comes from the
     * EXTRA_FORM_TYPE entry of the bundled form-default.json; otherwise it is rebuilt from the
     * first sub. With no "data" at all, the "form" parcelable is used and mPath and mIntSubtype
     * keep their defaults.
     */
    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            String formType = extras.getString("EXTRA_FORM_TYPE");
            mPageId = extras.getInt("page_id");
            mTabIndex = extras.getInt("BUNDLE_TAB_INDEX");
            mFrom = extras.getInt("from");
            mCid = extras.getInt("BUNDLE_COMPONENT_ID");
            if (mCid > 0) { //编辑状态
                mBtnDeleteContent.setVisibility(View.VISIBLE);
            }
            mFormModel = extras.getParcelable("form");
            ComponentModel componentModel = extras.getParcelable("data");
            if (componentModel != null) {
                mStrSubtype = componentModel.subtype;
                if (CollectionUtils.isEmpty(componentModel.subs)) {
                    String json = ResourceUtils.readAssets2String("form-default.json");
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject form = jsonObject.optJSONObject(formType);
                        mFormModel = GsonUtils.fromJson(form.toString(), FormModel.class);
                        mIntSubtype = mFormModel.subtype;
                        mPath = mFormModel.path;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else { //编辑表单
                    ContentModel contentModel = componentModel.subs.get(0);
                    mFormModel = new FormModel();
                    mIntSubtype = contentModel.subtype;
                    mPath = contentModel.path;
                    mFormModel.subtype = mIntSubtype;
                    mFormModel.path = mPath;
                    mFormModel.type = contentModel.type;
                    // The sub's text holds ctx as a JSON string, which is the same shape the form
                    // save writes back through GsonUtils.toJson(mFormModel.ctx).
                    mFormModel.ctx = GsonUtils.fromJson(contentModel.text, FormModel.CtxBean.class);
                }
            }

            if (extras.containsKey("btnId")) {
                mBtnId = extras.getInt("btnId", -1);
            }

        }
        // The template's onPageFinished is what triggers renderContent, so the page only gets data
        // once this load finishes.
        mAgentWeb.getWebCreator().getWebView().loadUrl("file:////android_asset/form-tmpl.html");
    }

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
        if (mLoadingDialog != null && !isFinishing()) {
            mLoadingDialog.hideDialog();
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

    @OnClick({R.id.toolbar_right, R.id.btn_delete_content})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_right) {

            if (mBtnId == 0) { //表单保存

                // Builds {"type":9,"subtype":mStrSubtype,"subs":[{"text":ctx JSON
                // string,"path":mPath,"subtype":mIntSubtype}]}, which mirrors the fields initDatas
                // reads back from a component.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 9);
                    jsonObject.put("subtype", mStrSubtype);
                    JSONArray jsonArray = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("text", GsonUtils.toJson(mFormModel.ctx));
                    object.put("path", mPath);
                    object.put("subtype", mIntSubtype);
                    jsonArray.put(object);
                    jsonObject.put("subs", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // mCid is 0 when no component id was passed, and it is sent unchanged together
                // with the link and page ids.
                mPresenter.createOrUpdateFormComponent(mLinkId, mPageId, mCid, Utils.createRequestBody(jsonObject.toString()));

            } else { //表单按钮保存
                // ctx's title is sent as its own argument and the whole ctx as JSON; nothing is
                // sent when ctx or the presenter is null.
                FormModel.CtxBean ctx = mFormModel.ctx;
                if (mPresenter != null && ctx != null) {
                    mPresenter.updateFormButton(mLinkId, mBtnId, mCid, ctx.title, 10, GsonUtils.toJson(ctx));
                }
            }
        } else if (view.getId() == R.id.btn_delete_content) {
            //弹出删除确认框
            new XPopup.Builder(this)
                    .asConfirm(getString(R.string.delete_content),
                                getString(R.string.delete_content_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                                    }
                                },
                                null,
                                false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
        super.onDestroy();
        // The WebView is destroyed after the base class's own teardown, and the loading dialog is
        // hidden first so it does not outlive the window.
        mAgentWeb.getWebLifeCycle().onDestroy();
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
    public void onComponentCreateOrUpdateSuccess() {
        // Same event choice as in delete success; the tab index is posted only when a page id was
        // given, otherwise an empty string is posted.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        // Only create or update success closes ComponentListActivity; delete success leaves it
        // open.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        killMyself();
    }

    @Override
    public void onComponentDeleteSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        killMyself();
    }

    @Subscriber(tag = "edit_form_placeholder")
    public void onPlaceholderChangedEvent(Bundle bundle) {
        // The bundle keys match those AndroidInterface puts into the popup bundles. Each branch
        // sends the new "field wl:; text" pairs to the page's renderText, then stores them in ctx.
        String type = bundle.getString("type");

        if ("submit".equals(type)) {
            String submit_field = bundle.getString("submit_field");
            String success_field = bundle.getString("success_field");
            String submit_text = bundle.getString("submit_text");
            String success_message = bundle.getString("success_message");
            List<String> strings = new ArrayList<>();
            strings.add(String.format("%swl:;%s", submit_field, submit_text));
            strings.add(String.format("%swl:;%s", success_field, success_message));
            try {
                mAgentWeb.getJsAccessEntrace().quickCallJs("renderText", URLEncoder.encode(GsonUtils.toJson(strings), "UTF-8").replaceAll("\\+", "%20"), type);
                // Runs only if encoding succeeded, so the page and ctx are updated together or
                // neither is.
                setFieldValue(submit_field, submit_text);
                setFieldValue(success_field, success_message);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if ("input".equals(type) || "textarea".equals(type)) {
            String param = bundle.getString("param");
            String text = bundle.getString("text");
            List<String> strings = new ArrayList<>();
            strings.add(String.format("%swl:;%s", param, text));
            try {
                mAgentWeb.getJsAccessEntrace().quickCallJs("renderText", URLEncoder.encode(GsonUtils.toJson(strings), "UTF-8").replaceAll("\\+", "%20"), type);
                setFieldValue(param, text);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if ("datetime".equals(type)) {
            String date_field = bundle.getString("date_field");
            String time_field = bundle.getString("time_field");
            String date_text = bundle.getString("date_text");
            String time_text = bundle.getString("time_text");
            List<String> strings = new ArrayList<>();
            strings.add(String.format("%swl:;%s", date_field, date_text));
            strings.add(String.format("%swl:;%s", time_field, time_text));
            try {
                mAgentWeb.getJsAccessEntrace().quickCallJs("renderText", URLEncoder.encode(GsonUtils.toJson(strings), "UTF-8").replaceAll("\\+", "%20"), type);
                setFieldValue(date_field, date_text);
                setFieldValue(time_field, time_text);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if ("service".equals(type)) {
            String service = bundle.getString("service");
            String choice1 = bundle.getString("choice1");
            String choice2 = bundle.getString("choice2");
            List<String> strings = new ArrayList<>();
            strings.add(String.format("servicewl:;%s", service));
            strings.add(String.format("services-0wl:;%s", choice1));
            strings.add(String.format("services-1wl:;%s", choice2));
            Timber.tag(TAG).d("service args: %s", GsonUtils.toJson(strings));
            try {
                mAgentWeb.getJsAccessEntrace().quickCallJs("renderText", URLEncoder.encode(GsonUtils.toJson(strings), "UTF-8").replaceAll("\\+", "%20"), type);
                // Service values are assigned directly because services is a list, which
                // setFieldValue's string assignment can't fill.
                mFormModel.ctx.service = service;
                mFormModel.ctx.services = new ArrayList<>(Arrays.asList(choice1, choice2));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assigns text to the ctx field whose name the page supplied. getDeclaredField finds only
     * fields declared on CtxBean itself, and set() without setAccessible fails for fields this
     * class can't reach. Unknown names, non-String fields and a null ctx all end in a logged
     * exception, leaving ctx unchanged.
     */
    private void setFieldValue(String fieldName, String text){
        FormModel.CtxBean ctx = mFormModel.ctx;
        try {
            Field f = ctx.getClass().getDeclaredField(fieldName);
            f.set(ctx, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.tag(TAG).d("field: %s, value: %s", fieldName, text);
    }

    /**
     * Js交互
     */
    public class AndroidInterface {

        @JavascriptInterface
        public void editTextAction(String type, String[] args) {
            // Called by page script through "callAndroid" on a thread other than the UI thread.
            // Each args entry has the form "field wl:; text".
            switch (type) {
                case "submit":
                    // isEmpty covers both a null array and one of length 0; a non-empty array must
                    // still hold both the submit and success entries.
                    if (!ArrayUtils.isEmpty(args)) {
                        String submit = args[0];
                        String success = args[1];
                        // For example, "btnwl:;Send" splits into ["btn","Send"], while "btnwl:;"
                        // splits into ["btn"] because split drops trailing empty strings, so the
                        // text defaults to "".
                        String[] submits = submit.split(mSeparate);
                        String[] successes = success.split(mSeparate);
                        Bundle bundle = new Bundle();
                        bundle.putString("submit_field", submits[0]);
                        bundle.putString("success_field", successes[0]);
                        bundle.putString("submit_text", submits.length >= 2 ? submits[1] : "");
                        bundle.putString("success_message", successes.length >= 2 ? successes[1] : "");
                        bundle.putString("type", type);
                        new XPopup.Builder(FormEditActivity.this)
                                .asCustom(new SubmitSettingsPpw(FormEditActivity.this, bundle))
                                .show();
                    }
                    break;
                case "datetime":
                    if (!ArrayUtils.isEmpty(args)) {
                        String date = args[0];
                        String time = args[1];
                        String[] dates = date.split(mSeparate);
                        String[] times = time.split(mSeparate);
                        Bundle bundle = new Bundle();
                        bundle.putString("date_field", dates[0]);
                        bundle.putString("time_field", times[0]);
                        bundle.putString("date_text", dates.length >= 2 ? dates[1] : "");
                        bundle.putString("time_text", times.length >= 2 ? times[1] : "");
                        bundle.putString("type", type);
                        new XPopup.Builder(FormEditActivity.this)
                                .asCustom(new FormDateTimePpw(FormEditActivity.this, bundle))
                                .show();
                    }
                    break;
                case "input":
                case "textarea":
                    if (!ArrayUtils.isEmpty(args)) {
                        String s = args[0];
                        String[] params = s.split(mSeparate);
                        String param = params[0];
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("param", param);
                        bundle.putString("text", params.length >= 2 ? params[1] : "");
                        new XPopup.Builder(FormEditActivity.this)
                                .asCustom(new FormPlaceholderTextPpw(FormEditActivity.this, bundle))
                                .show();
                    }
                    break;
                case "select":
                    //选择服务页面
                    Intent intent = new Intent(FormEditActivity.this, ManageChoicesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("service", mFormModel.ctx.service);
                    // The cast requires ctx.services to be an ArrayList or null.
                    bundle.putStringArrayList("services", (ArrayList<String>) mFormModel.ctx.services);
                    intent.putExtras(bundle);
                    // The launcher is started on the UI thread because bridge methods run off it.
                    runOnUiThread(() -> mActivityResultLauncher.launch(intent));
                    break;
                case "service":
                    if (!ArrayUtils.isEmpty(args)) {
                        String service = args[0];
                        String choice1 = args[1];
                        String choice2 = args[2];
                        // The args arrive in the order heading, first choice, second choice, each
                        // as "field wl:; text".
                        String[] services = service.split(mSeparate);
                        String[] choice1s = choice1.split(mSeparate);
                        String[] choice2s = choice2.split(mSeparate);
                        Bundle bundle1 = new Bundle();
                        // When the heading has no text, all three values are sent as empty; a
                        // choice with no text is also sent as empty.
                        bundle1.putString("service", services.length<= 1? "" : services[1]); //避免空选项，数组越界错误
                        bundle1.putString("choice1", services.length<= 1 || choice1s.length <= 1? "" : choice1s[1]);
                        bundle1.putString("choice2", services.length<= 1 || choice2s.length <= 1? "" : choice2s[1]);
                        bundle1.putString("type", type);
                        new XPopup.Builder(FormEditActivity.this)
                                .asCustom(new FormChoicePpw(FormEditActivity.this, bundle1))
                                .show();
                    }
                    break;
            }
        }

    }
}
