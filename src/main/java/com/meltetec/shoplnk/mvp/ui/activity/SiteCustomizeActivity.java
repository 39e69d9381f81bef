/*
 * Hosts an in-app web editor for a user's site. An AgentWeb WebView loads a bundled HTML page, and
 * once it finishes loading, the current LinkDetailModel is serialized to JSON, URL-encoded and
 * passed to the page's renderContent function. The page calls back through the AndroidInterface
 * object registered as callAndroid, and each callback opens a native editor screen for the tapped
 * cover, social block, tab, page or component. Edits made elsewhere come back through the
 * "site_changed" event or the presenter's detail and ordering callbacks, which reload or re-render
 * the page from the refreshed model. Publishing first sends a cover image, title and summary to
 * the presenter, then scores the site's links and texts against regex rules cached in MMKV to
 * trust, block or flag the account.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSiteCustomizeComponent;
import com.meltetec.shoplnk.mvp.contract.SiteCustomizeContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.RegexCheck;
import com.meltetec.shoplnk.mvp.model.entity.RenderParamModel;
import com.meltetec.shoplnk.mvp.model.entity.SocialModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.SiteCustomizePresenter;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * View side of the SiteCustomize contract, with its presenter injected by Dagger. mLinkDetailModel
 * is the model that the page render, the native editors and the publish checks all read, and it is
 * replaced whenever the presenter delivers fresh detail.
 */
public class SiteCustomizeActivity extends BaseActivity<SiteCustomizePresenter> implements SiteCustomizeContract.View {
    /**
     * Toolbar action that initToolbar shows and relabels as publish; tapping it starts the publish
     * flow in onViewClicked.
     */
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    /**
     * Bottom button that opens the layout editor. For site type 2 it is relabelled and re-iconed
     * as manage, and onViewClicked sends it to HomeTabEditActivity instead.
     */
    @BindView(R.id.tv_change_layout)
    TextView mTvChangeLayout;
    /**
     * Parent for the WebView that AgentWeb creates and attaches with match-parent width and
     * height.
     */
    @BindView(R.id.webView_container)
    RelativeLayout mWebViewContainer;

    /**
     * Created on the first showLoading call and reused by every later show and dismiss.
     */
    private QMUITipDialog mLoadingDialog;
    private AgentWeb mAgentWeb;
    /**
     * Read from the "site_type" extra. A value of 1 loads edit-site.html and renders social,
     * content and banner data; any other value loads edit-tabbutton.html and renders config. The
     * value 2 also turns the layout button into manage.
     */
    private int mSiteType;
    /**
     * Replaced in onLinkDetailGetSuccess, so every later render, editor launch and publish check
     * sees the most recently fetched detail.
     */
    private LinkDetailModel mLinkDetailModel;
    private String mLinkId;
    /**
     * Running score of the publish check. It starts as the whitelist sum, is lowered by threshold
     * deductions in the block checks and by commons penalties, and is then compared against 8, -2
     * and -8.
     */
    private int mRank;
    /**
     * Text last inspected by the block or commons checks, sent with block and suspect requests as
     * the reason.
     */
    private String mReason;
    /**
     * Cover title and image are fields, so values found on an earlier publish tap are kept, and
     * the cover scans only fill what is still empty.
     */
    private String mCoverTitle;
    private String mCoverImg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus this view, which injects
        // mPresenter.
        DaggerSiteCustomizeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_site_customize; //设置布局
    }


    /**
     * The order matters: initDatas must read the extras before initAgentWeb, because the page URL
     * chosen there depends on mSiteType, and onPageFinished renders mLinkDetailModel.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initAgentWeb();
    }

    private void initToolbar() {
        setTitle(R.string.edit_site);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(getString(R.string.publish));
    }

    /**
     * Without extras every field keeps its default: mSiteType is 0, so the tab-button page loads,
     * and mLinkDetailModel is null, so nothing is rendered when the page loads.
     */
    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            mLinkId = extras.getString("link_id");
            mSiteType = extras.getInt("site_type");
            mLinkDetailModel = extras.getParcelable("detail");
            if(mSiteType == 2){
                mTvChangeLayout.setText(R.string.manage);
                mTvChangeLayout.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.manage, 0, 0);
            }
        }
    }

    /**
     * Builds the AgentWeb inside mWebViewContainer, loads the editor page for the site type, turns
     * off scrollbars and overscroll, sets the viewport mode, and registers AndroidInterface under
     * the name callAndroid so page scripts can call its methods.
     */
    private void initAgentWeb() {
        //noinspection ConstantConditions
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewContainer, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    // Runs after each load of the page, including the reload triggered from
                    // onLinkDetailGetSuccess, so the page is redrawn from the current model every
                    // time. With a null model nothing is sent.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Timber.tag(TAG).d("onPageFinished");
                        RenderParamModel param = new RenderParamModel();
                        if(mLinkDetailModel != null){
                            param.tab = mLinkDetailModel.tab;
                            param.theme = mLinkDetailModel.theme;
                            // Type 1 sites send social media, contents and the cover banner. Other
                            // types send only config, alongside the tab and theme that both kinds
                            // share.
                            if(mSiteType == 1){
                                param.media = mLinkDetailModel.social;
                                param.contents = mLinkDetailModel.contents;
                                param.banner = mLinkDetailModel.cover;
                            }else{
                                param.config = mLinkDetailModel.config;
                            }
                            try {
                                // URLEncoder escapes quotes and other special characters, so the
                                // JSON cannot break out of the single-quoted JS string literal. It
                                // turns spaces into '+', and replacing them with %20 lets standard
                                // URI decoding restore the spaces. Example: {"a":"x y"} becomes
                                // %7B%22a%22%3A%22x%20y%22%7D. The last argument is a fixed base
                                // address handed to the page.
                                mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','edit','%s')",
                                        URLEncoder.encode(GsonUtils.toJson(param), "UTF-8").replaceAll("\\+", "%20"),
                                        "https://api.storefront.example/"));
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java platform must support, so this
                                // catch exists only because the encode signature declares the
                                // checked exception.
                                e.printStackTrace();
                            }
                        }
                    }
                }).setWebChromeClient(new WebChromeClient() {

                    // Confirms every alert at once and reports it as handled, so page alerts
                    // neither show a dialog nor leave the script waiting on one.
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        result.confirm();
                        return true;
                    }

                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .createAgentWeb()
                .ready()
                .go(mSiteType == 1 ? "file:////android_asset/edit-site.html" : "file:////android_asset/edit-tabbutton.html");

        //noinspection ConstantConditions
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setFocusable(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        // Wide viewport together with overview mode makes the page lay out at its declared
        // viewport width and zoom out to fit the screen.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("callAndroid", new AndroidInterface());
    }

    /**
     * Publish runs the cover update and then checkLink in the same call. killMyself only calls
     * finish(), which closes the screen later, so the check still runs even when no cover could be
     * built.
     */
    @OnClick({R.id.toolbar_right, R.id.tv_switch_template, R.id.tv_preview, R.id.tv_change_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                if(mSiteType == 1) {
                    updateCover();
                }else{
                    updateCover2();
                }
                checkLink();
                break;
            // Passes the type, the id and the full model. Type 2 goes to the tab editor and other
            // types go to the home layout editor.
            case R.id.tv_change_layout:
                Bundle bundle = new Bundle();
                bundle.putInt("site_type", mSiteType);
                bundle.putString("link_id", mLinkId);
                bundle.putParcelable("detail", mLinkDetailModel);
                if(mSiteType == 2){
                    HomeTabEditActivity.start(this, bundle);
                }else{
                    HomeLayoutEditActivity.start(this, bundle);
                }
                break;
            // Reads mLinkDetailModel.theme.id, so it needs a loaded model that has a theme.
            case R.id.tv_switch_template:
                //跳转到模板页面
                Bundle templateBundle = new Bundle();
                templateBundle.putString("link_id", mLinkId);
                templateBundle.putInt("site_type", mSiteType);
                templateBundle.putInt("theme_id", mLinkDetailModel.theme.id);
                TemplateListActivity.start(this, templateBundle);
                break;
            // Preview gets the current in-memory model, including edits already fetched back from
            // the presenter.
            case R.id.tv_preview:
                Bundle previewBundle = new Bundle();
                previewBundle.putInt("site_type", mSiteType);
                previewBundle.putParcelable("detail", mLinkDetailModel);
                SitePreviewActivity.start(this, previewBundle);
                break;
        }
    }

    /**
     * Builds the cover for type-1 sites from content blocks in order. Types 1 and 3–7 supply the
     * image, taken from the first sub's image or else the block's own. Types 1 and 3–8 supply
     * title and summary the same way, and fields that are already filled are kept. Example:
     * contents [type 8 titled "Hi", type 4 whose first sub has image a.jpg] set the title at the
     * first block and the image at the second, so the update is sent there.
     */
    private void updateCover() {
        final List<Integer> types = Arrays.asList(1, 3,4, 5, 6, 7);
        final List<Integer> stTypes = Arrays.asList(1, 3,4, 5, 6, 7, 8);
        String summary = "";
        if(!CollectionUtils.isEmpty(mLinkDetailModel.contents)){
            for (ComponentModel content : mLinkDetailModel.contents) {
                //取第一个图片不为空的作为首页封面图
                if (TextUtils.isEmpty(mCoverImg) && types.contains(content.type)) {
                    if (!CollectionUtils.isEmpty(content.subs)) {
                        mCoverImg = content.subs.get(0).image;
                    } else {
                        mCoverImg = content.image;
                    }
                }
                if (stTypes.contains(content.type)) {
                    if (!CollectionUtils.isEmpty(content.subs)) {
                        ContentModel item = content.subs.get(0);
                        if (TextUtils.isEmpty(mCoverTitle)) {
                            mCoverTitle = item.title;
                        }
                        if (TextUtils.isEmpty(summary)) {
                            summary = item.desc;
                        }
                    } else {
                        if (TextUtils.isEmpty(mCoverTitle)) {
                            mCoverTitle = content.title;
                        }
                        if (TextUtils.isEmpty(summary)) {
                            summary = content.desc;
                        }
                    }
                }
                // Sending needs an image plus at least one of title or summary; the method returns
                // right after, so later blocks are not scanned.
                if(!TextUtils.isEmpty(mCoverImg) && (!TextUtils.isEmpty(mCoverTitle) || !TextUtils.isEmpty(summary))){
                    mPresenter.updateSiteCover(mLinkId, mCoverImg, mCoverTitle, summary);
                    return;
                }
            }
            // No prefix of the blocks produced that combination, so the screen closes without a
            // cover request.
            killMyself(); //枚举结束退出
        }else{
            // With no contents, the tab info logo becomes the image. The title is whatever
            // mCoverTitle already holds and the summary is empty.
            if(mLinkDetailModel != null && mLinkDetailModel.tab != null && mLinkDetailModel.tab.info != null){
                mCoverImg = mLinkDetailModel.tab.info.logo;
            }
            if(!TextUtils.isEmpty(mCoverImg)){
                mPresenter.updateSiteCover(mLinkId, mCoverImg, mCoverTitle, "");
            }else{
                killMyself(); //退出
            }
        }

    }

    /**
     * Cover for non-type-1 sites. Title and logo come from tab info, and tabs are scanned only
     * when the logo is empty: tab types 1, 3, 4, 6, 9 and 10 give their first content's image or
     * else their own image, stopping at the first non-empty one. Both image and title are needed
     * to send; otherwise the screen closes. tab and tab.info are read without null checks.
     */
    private void updateCover2() {
        final List<Integer> types = Arrays.asList(1, 3,4, 6, 9, 10);
        mCoverTitle = mLinkDetailModel.tab.info.name;
        mCoverImg = mLinkDetailModel.tab.info.logo;
        if(TextUtils.isEmpty(mCoverImg) && !CollectionUtils.isEmpty(mLinkDetailModel.tab.tabs)){
            for (ComponentModel content : mLinkDetailModel.tab.tabs) {
                //取第一个图片不为空的作为首页封面图
                if (TextUtils.isEmpty(mCoverImg) && types.contains(content.type)) {
                    if (!CollectionUtils.isEmpty(content.contents)) {
                        mCoverImg = content.contents.get(0).image;
                    } else {
                        mCoverImg = content.image;
                    }
                }
                if(!TextUtils.isEmpty(mCoverImg)){
                    break;
                }
            }
        }
        if(!TextUtils.isEmpty(mCoverImg) && !TextUtils.isEmpty(mCoverTitle)){
            mPresenter.updateSiteCover(mLinkId, mCoverImg, mCoverTitle, "");
        }else{
            killMyself(); //退出
        }
    }

    /**
     * Publish-time moderation check. It gathers cover texts, links, button titles, form titles and
     * bodies, and keywords from the whole model. The whitelist sum, the block rules and, for check
     * state 1 only, the commons scoring then decide whether to trust, block, flag or do nothing.
     */
    private void checkLink() {
        // User and rule set are Parcelables cached in the default MMKV under "user" and
        // "check_rule". A missing user, a missing check, or state 0 or 2 ends the check silently.
        UserModel userModel = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
        if (userModel == null || userModel.check == null || userModel.check.state == 2 || userModel.check.state == 0)
            return;

        RegexCheck check = MMKV.defaultMMKV().decodeParcelable("check_rule", RegexCheck.class);
        if (check == null) {
            return;
        }

        List<String> coverTexts = new ArrayList<>();
        List<String> links = new ArrayList<>();
        List<String> buttons = new ArrayList<>();
        List<String> formContents = new ArrayList<>();
        List<String> formTitles = new ArrayList<>(); //收集表单
        List<String> keywords = new ArrayList<>(); //收集关键字

        // basic must be non-null. Null titles or descriptions are still added, and TextUtils.join
        // later renders them as the text "null".
        coverTexts.add(mLinkDetailModel.basic.title);
        coverTexts.add(mLinkDetailModel.basic.desc);

        if(mLinkDetailModel.social != null && !CollectionUtils.isEmpty(mLinkDetailModel.social.socials)){
            for (SocialModel social : mLinkDetailModel.social.socials) {
                links.add(social.link);
            }
        }

        // Content blocks: type 9 forms feed only the form lists; type 10 button groups feed links
        // and button titles from their subs. Every other type feeds its own link, its subs' links,
        // and its title, subtitle and description as keywords.
        if (!CollectionUtils.isEmpty(mLinkDetailModel.contents)) {
            for (ComponentModel model : mLinkDetailModel.contents) {
                if (model.type == 9) {
                    // 表单单独检查
                    formTitles.add(model.title);
                    formContents.add(model.text);
                } else if (model.type != 10) {
                    if (!TextUtils.isEmpty(model.link)) {
                        // Only the part before the first '?' is kept, so "a.com/x?ref=1" is stored
                        // as "a.com/x". A link made only of '?' characters splits into an empty
                        // array and is kept whole.
                        String[] split = model.link.split("\\?"); // 过滤查询参数
                        if (ArrayUtils.isEmpty(split)) {
                            links.add(model.link);
                        } else{
                            links.add(split[0]);
                        }
                    }
                    if (!CollectionUtils.isEmpty(model.subs)) {
                        for (ContentModel sub : model.subs) {
                            if (!TextUtils.isEmpty(sub.link)) {
                                String[] split = sub.link.split("\\?");
                                if (ArrayUtils.isEmpty(split)) {
                                    links.add(sub.link);
                                } else{
                                    links.add(split[0]);
                                }
                            }
                        }
                    }
                    // Title, subtitle and description are added even when null or empty, and they
                    // are later joined or matched one by one.
                    keywords.add(model.title);
                    keywords.add(model.subtitle);
                    keywords.add(model.desc);
                } else if (model.type == 10) {
                    if (!CollectionUtils.isEmpty(model.subs)) {
                        for (ContentModel sub : model.subs) {
                            if (!TextUtils.isEmpty(sub.link)) {
                                String[] split = sub.link.split("\\?");
                                if (ArrayUtils.isEmpty(split)) {
                                    links.add(sub.link);
                                } else{
                                    links.add(split[0]);
                                }
                            }
                            // Button titles are collected for every sub, including subs without a
                            // link.
                            buttons.add(sub.title);
                        }
                    }
                }
            }
        }

        // Tab page contents follow the same rules, except that ordinary types contribute only
        // their own link and not their subs' links. tab must be non-null here.
        if (!CollectionUtils.isEmpty(mLinkDetailModel.tab.tabs)){
            for (ComponentModel tab : mLinkDetailModel.tab.tabs) {
                if (!CollectionUtils.isEmpty(tab.contents)) {
                    for (ComponentModel model : tab.contents) {
                        if (model.type == 9) {
                            formTitles.add(model.title);
                            formContents.add(model.text);
                        } else if (model.type != 10) {
                            if (!TextUtils.isEmpty(model.link)) {
                                String[] split = model.link.split("\\?");
                                if (ArrayUtils.isEmpty(split)) {
                                    links.add(model.link);
                                } else{
                                    links.add(split[0]);
                                }
                            }
                            keywords.add(model.title);
                            keywords.add(model.subtitle);
                            keywords.add(model.desc);
                        } else if (model.type == 10 && !CollectionUtils.isEmpty(model.subs)) {
                            for (ContentModel subItem : model.subs)  {
                                if (!TextUtils.isEmpty(subItem.link)) {
                                    String[] split = subItem.link.split("\\?");
                                    if (ArrayUtils.isEmpty(split)){
                                        links.add(subItem.link);
                                    } else {
                                        links.add(split[0]);
                                    }
                                }
                                buttons.add(subItem.title);
                            }
                        }
                    }
                }
            }
        }

        // The whitelist sum is stored in mRank because the later block checks read it as the
        // budget for their thresholds.
        mRank = checkWhiteList(check, links);
        // 命中白名单，免检, 包括表单和关键字
        if (mRank >= 8) {
            // A sum of 8 or more marks the account trusted; the blacklist and commons checks are
            // skipped entirely.
            Timber.tag(TAG).d("标记白名单账号: %d", mRank);
            if (mPresenter != null) {
                mPresenter.trustAccount(mLinkId, mRank);
            }
            return;
        }

        // 检查黑名单
        if (isBlacklist(check, links, coverTexts, buttons, formContents, formTitles, keywords)) {
            // The block request sends a score of 0, not mRank, and its reason is whatever text the
            // block checks inspected last.
            Timber.tag(TAG).d("封号");
            // 立即屏蔽账号，不论是否可疑账号
            blockAccount(0);
            return;
        }

        // 可疑账号继续执行检查
        if (userModel.check.state == 1) {
            // checkCommons keeps subtracting from the same mRank, so it starts from the whitelist
            // sum less any threshold deductions made by the block checks.
            mRank = checkCommons(check, coverTexts, buttons, links, keywords);
            Timber.tag(TAG).d("rank after checking commons: %d", mRank);
            if (mPresenter != null) {
                // Example: starting at 0, two commons hits of rank 5 give -10, which blocks; one
                // hit gives -5, which only flags; -2 or higher sends nothing.
                if (mRank < -8) {
                    // 屏蔽账号
                    mPresenter.blockAccount(mLinkId, mReason, mRank);
                } else if (mRank < -2) {
                    // 标记可疑账号
                    mPresenter.suspectAccount(mLinkId, mReason, mRank);
                }
            }
        }
    }

    // 检查是否是白名单，白名单匹配执行 bioScore + rank
    private int checkWhiteList(RegexCheck check, List<String> links) {
        // Example: a whitelist entry with rank 4 and two regexes adds 8 for a link matching both,
        // and only 4 if the first matches and the second does not. Every link is scored against
        // every entry, so hits accumulate across links. An empty link list gives 0.
        int bioScore = 0;
        for (String link: links) {
            for (RegexCheck.WhiteBean white : check.white) {
                // 按顺序匹配规则，遇到第一条不匹配的规则即停止
                for (String r : white.regexp) {
                    if (!Utils.isMatch(r, link)) {
                        break;
                    }
                    bioScore += white.rank;
                }
            }
        }
        return bioScore;
    }

    // 链接、表单或关键字任一命中黑名单即返回 true
    private boolean isBlacklist(
            RegexCheck check, List<String> links, List<String> covers, List<String>buttons,
            List<String> formContents, List<String> formTitles, List<String> keywords
    ) {
        // Evaluation short-circuits in the order links, forms, keywords. Once one returns true the
        // later ones do not run, so their threshold deductions and mReason updates do not happen.
        return checkLinkBlock(check, links) ||
                checkFormBlock(check, formContents, formTitles) ||
                checkKeywordsBlock(check, covers, buttons, links, keywords);
    }

    private void blockAccount(int bioScore) {
        mPresenter.blockAccount(mLinkId, mReason, bioScore);
    }

    // 检查通用规则，命中时从 mRank 中扣除对应分数
    private int checkCommons(
            RegexCheck check, List<String> covers, List<String> buttons,
            List<String> urls, List<String> keywords
    ) {
        // For each rule group, every keyword rule with a non-empty key is applied. All of the
        // rule's regexes must match the inspected text, so an empty regex list never matches. Each
        // hit subtracts the group's rank from mRank and records the reason. Keys other than the
        // six handled here are ignored.
        for (RegexCheck.CommonsBean common : check.commons) {
            for (RegexCheck.BlockBean.KeywordsBean keyword : common.rules) {
                if (TextUtils.isEmpty(keyword.key)) continue;
                switch (keyword.key) {
                    case "cover":
                        boolean matched = false;
                        // "cover" tests both cover texts joined by spaces, so each rule can score
                        // at most once.
                        String text = TextUtils.join(" ", covers);
                        for (String r : keyword.regexp) {
                            if (Utils.isMatch(r, text)) {
                                matched = true;
                            } else {
                                matched = false;
                                break;
                            }
                        }
                        if (matched) {
                            mReason = text;
                            Timber.tag(TAG).d("命中 cover: %s", text);
                            mRank -= common.rank;
                        }
                        break;
                    case "button":
                        // "button" tests each button title separately, so every matching title
                        // subtracts the rank again; two matching titles cost twice the rank.
                        for (String content: buttons) {
                            matched = false;
                            for (String r : keyword.regexp) {
                                if (Utils.isMatch(r, content)) {
                                    matched = true;
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                            if (matched) {
                                mReason = content;
                                Timber.tag(TAG).d("命中 button: %s", content);
                                mRank -= common.rank;
                            }
                        }
                        break;
                    // "text" joins links, cover texts, buttons and keywords into one string and
                    // scores at most once. It clears mReason instead of recording the long joined
                    // text.
                    case "text":
                        List<String> a = new ArrayList<>();
                        a.addAll(urls);
                        a.addAll(covers);
                        a.addAll(buttons);
                        a.addAll(keywords);
                        matched = false;
                        text = TextUtils.join(" ", a);
                        for (String r : keyword.regexp) {
                            if (Utils.isMatch(r, text)) {
                                matched = true;
                            } else {
                                matched = false;
                                break;
                            }
                        }
                        if (matched) {
                            mReason = "";
                            Timber.tag(TAG).d("命中 text: %s", text);
                            mRank -= common.rank;
                        }
                        break;
                    case "keywords":
                        // "keywords" tests each collected title, subtitle and description on its
                        // own, each hit subtracting again.
                        for (String content: keywords) {
                            matched = false;
                            for (String r : keyword.regexp) {
                                if (Utils.isMatch(r, content)) {
                                    matched = true;
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                            if (matched) {
                                mReason = content;
                                Timber.tag(TAG).d("命中 keywords: %s", content);
                                mRank -= common.rank;
                            }
                        }
                        break;
                    // "buttons" differs from "button" by also testing every link as a separate
                    // item.
                    case "buttons":
                        a = new ArrayList<>();
                        a.addAll(buttons);
                        a.addAll(urls);
                        for (String content: a) {
                            matched = false;
                            for (String r : keyword.regexp) {
                                if (Utils.isMatch(r, content)) {
                                    matched = true;
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                            if (matched) {
                                mReason = content;
                                Timber.tag(TAG).d("命中 buttons: %s", content);
                                mRank -= common.rank;
                            }
                        }
                        break;
                    case "links":
                        // "links" tests each link with its query part already stripped.
                        for (String link: urls) {
                            matched = false;
                            for (String r : keyword.regexp) {
                                if (Utils.isMatch(r, link)) {
                                    matched = true;
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                            if (matched) {
                                mReason = link;
                                Timber.tag(TAG).d("命中 links: %s", link);
                                mRank -= common.rank;
                            }
                        }
                        break;
                }
            }
        }
        // The same value is left in mRank, which checkLink then compares against -8 and -2.
        return mRank;
    }

    /**
     * Every regex in block.links must match the space-joined string of all links for a block; the
     * first miss returns false at once. An empty rule list or an empty link list gives false.
     */
    private boolean checkLinkBlock(RegexCheck check, List<String> links) {
        if (!CollectionUtils.isEmpty(links)) {
            String text = TextUtils.join(" ", links);
            boolean matched = false;
            for (String r : check.block.links) {
                if (!Utils.isMatch(r, text)) {
                    return false;
                }
                matched = true;
            }
            return matched;
        }
        return false;
    }

    // 检查表单是否命中规则
    private boolean checkFormBlock(RegexCheck check, List<String> contents, List<String> titles) {
        // Form rules keyed "title" test each form title, and rules keyed "keywords" test each form
        // body. A hit is forgiven when the rule has a positive threshold and mRank is at least
        // that threshold, which costs mRank the threshold. Example: mRank 5 and threshold 3 leave
        // mRank 2 and the scan goes on; a second such hit then blocks, because 2 is below 3.
        boolean matched;
        for (RegexCheck.BlockBean.KeywordsBean keyword : check.block.form) {
            if ("title".equals(keyword.key)) {
                for (String title : titles) {
                    matched = false;
                    for (String r : keyword.regexp) {
                        if (Utils.isMatch(r, title)) {
                            matched = true;
                        } else {
                            matched = false;
                            break;
                        }
                    }
                    // 命中且 rank 满足阈值时，扣除阈值并视为未命中
                    if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                        matched = false;
                        mRank -= keyword.threshold;
                    }
                    // 记录当前检查的内容
                    mReason = title;
                    // 命中则判定为黑名单
                    if (matched) {
                        return true;
                    }
                }
            } else if ("keywords".equals(keyword.key)) {
                for (String content : contents) {
                    matched = false;
                    for (String r : keyword.regexp) {
                        if (Utils.isMatch(r, content)) {
                            matched = true;
                        } else {
                            matched = false;
                            break;
                        }
                    }
                    if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                        matched = false;
                        mRank -= keyword.threshold;
                    }
                    // mReason tracks every body inspected, matched or not, so after a false result
                    // it holds the last body checked.
                    mReason = content;
                    if (matched) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean checkKeywordsBlock(
            RegexCheck check, List<String> covers, List<String> buttons,
            List<String> urls, List<String> keywords
    ) {
        // Applies the same threshold forgiveness as the form check over the keyword rule kinds
        // that checkCommons also uses. The first hit that is not forgiven ends both loops and
        // returns true. mReason is written for every item inspected.
        boolean matched = false;
        for (RegexCheck.BlockBean.KeywordsBean keyword : check.block.keywords) {
            if (TextUtils.isEmpty(keyword.key)) continue;
            switch (keyword.key) {
                // "cover" and "text" each test one joined string. The list kinds test items one by
                // one and stop at the first hit that is not forgiven.
                case "cover":
                    matched = false;
                    String text = TextUtils.join(" ", covers);
                    for (String r : keyword.regexp) {
                        if (Utils.isMatch(r, text)) {
                            matched = true;
                        } else {
                            matched = false;
                            break;
                        }
                    }
                    if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                        mRank -= keyword.threshold;
                        matched = false;
                    }
                    mReason = text;
                    break;
                case "button":
                    for (String content: buttons) {
                        matched = false;
                        for (String r : keyword.regexp) {
                            if (Utils.isMatch(r, content)) {
                                matched = true;
                            } else {
                                matched = false;
                                break;
                            }
                        }
                        if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                            mRank -= keyword.threshold;
                            matched = false;
                        }
                        mReason = content;
                        if (matched) break;
                    }
                    break;
                case "text":
                    List<String> a = new ArrayList<>();
                    a.addAll(urls);
                    a.addAll(covers);
                    a.addAll(buttons);
                    a.addAll(keywords);
                    matched = false;
                    text = TextUtils.join(" ", a);
                    for (String r : keyword.regexp) {
                        if (Utils.isMatch(r, text)) {
                            matched = true;
                        } else {
                            matched = false;
                            break;
                        }
                    }
                    if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                        mRank -= keyword.threshold;
                        matched = false;
                    }
                    mReason = text;
                    break;
                case "keywords":
                    for (String content: keywords) {
                        matched = false;
                        for (String r : keyword.regexp) {
                            if (Utils.isMatch(r, content)) {
                                matched = true;
                            } else {
                                matched = false;
                                break;
                            }
                        }
                        if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                            mRank -= keyword.threshold;
                            matched = false;
                        }
                        mReason = content;
                        if (matched) break;
                    }
                    break;
                case "buttons":
                    a = new ArrayList<>();
                    a.addAll(buttons);
                    a.addAll(urls);
                    for (String content: a) {
                        matched = false;
                        for (String r : keyword.regexp) {
                            if (Utils.isMatch(r, content)) {
                                matched = true;
                            } else {
                                matched = false;
                                break;
                            }
                        }
                        if (matched && keyword.threshold > 0 && mRank >= keyword.threshold) {
                            mRank -= keyword.threshold;
                            matched = false;
                        }
                        mReason = content;
                        if (matched) break;
                    }
                    break;
            }
            // matched is false at the start of every rule after the first, because a true value
            // exits here. Unknown keys and empty lists therefore leave the result false.
            if (matched) break;
        }

        return matched;
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // intent must be non-null before it is handed to the framework's starter.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        // Forwards resume to AgentWeb's WebView lifecycle before the activity's own resume;
        // onDestroy forwards destruction the same way, before the superclass tears down.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Receives "site_changed" events posted through EventBus. A digits-only tab id is passed as
     * the index to redraw one tab; anything else, including empty or null, asks for the whole page
     * with index -1. A digit string beyond the int range makes parseInt throw.
     */
    @Subscriber(tag = "site_changed")
    public void onSiteChangedEvent(String tabId){
        if(mPresenter != null){
            if(!TextUtils.isEmpty(tabId) && TextUtils.isDigitsOnly(tabId)){
                int id = Integer.parseInt(tabId);
                mPresenter.getLinkDetail(mLinkId, id, false);
            }else{
                mPresenter.getLinkDetail(mLinkId, -1, false);
            }
        }
    }

    @Override
    public void onLinkDetailGetSuccess(LinkDetailModel model, int index, boolean isRenderWebView) {
        // Stores the new model first, so the reload path re-renders it from onPageFinished. With
        // render off, index -1 reloads the page and any other index sends only that tab, encoded
        // like renderContent, to the page's renderPage function; an out-of-range index or missing
        // tab is caught and printed. With render on, the whole model is sent, including media,
        // contents, banner and theme, whatever the site type.
        mLinkDetailModel = model;
        if(!isRenderWebView){
            if(index == -1){
                //noinspection ConstantConditions
                mAgentWeb.getWebCreator().getWebView().reload();
            }else {
                try {
                    //noinspection ConstantConditions
                    mAgentWeb.getJsAccessEntrace().quickCallJs("renderPage",
                            URLEncoder.encode(GsonUtils.toJson(mLinkDetailModel.tab.tabs.get(index)), "UTF-8").replaceAll("\\+", "%20"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            RenderParamModel param = new RenderParamModel();
            if(mLinkDetailModel != null){
                param.tab = mLinkDetailModel.tab;
                param.media = mLinkDetailModel.social;
                param.contents = mLinkDetailModel.contents;
                param.banner = mLinkDetailModel.cover;
                param.theme = mLinkDetailModel.theme;
                try {
                    //noinspection ConstantConditions
                    mAgentWeb.getJsAccessEntrace().quickCallJs(String.format("renderContent('%s','edit','%s')",
                            URLEncoder.encode(GsonUtils.toJson(param), "UTF-8").replaceAll("\\+", "%20"), "https://api.storefront.example/"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onComponentOrderSuccess() {
        // After a reorder succeeds, requests fresh detail with index -1 and rendering on, which
        // leads to the full renderContent branch.
        mPresenter.getLinkDetail(mLinkId, -1, true);
    }

    @Override
    public void onAccountBlockSucceed() {
        Timber.tag(TAG).d("封号成功");
        // Posts the link URL built from basic under "TAG_ACCOUNT_BLOCKED" for subscribers; basic
        // must be non-null.
        EventBus.getDefault().post(Utils.getLinkUrl(mLinkDetailModel.basic), "TAG_ACCOUNT_BLOCKED");
    }

    @Override
    public void onCoverUpdateSuccess() {
        // decodeInt yields 0 for a missing key, so the first publish stores 1. RESULT_OK lets the
        // caller know the site was published before the screen closes.
        ToastUtils.showShort(R.string.published_successfully);
        // Each publish counts towards the review prompt of the site's screen.
        MMKV.defaultMMKV().encode("KEY_PUBLISHED_COUNT", MMKV.defaultMMKV().decodeInt("KEY_PUBLISHED_COUNT") + 1);
        setResult(Activity.RESULT_OK);
        killMyself();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused, so repeated loading calls show the same instance.
        if(mLoadingDialog == null){
            mLoadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @SuppressWarnings("unused")
    public class AndroidInterface{

        /**
         * Converts the cover to a ContentModel with a Gson round trip and wraps it in a one-item
         * ComponentModel tagged 1, the number editContentAction routes to CoverEditActivity.
         * Without basic, the editor opens with an empty bundle.
         */
        @JavascriptInterface
        public void editCoverAction(){
            Intent intent = new Intent(SiteCustomizeActivity.this, CoverEditActivity.class);
            Bundle bundle = new Bundle();
            if (mLinkDetailModel != null && mLinkDetailModel.basic != null) {
                bundle.putString("link_id", mLinkDetailModel.basic.id);
                bundle.putParcelable("data", new ComponentModel(null, Collections.singletonList(GsonUtils.fromJson(GsonUtils.toJson(mLinkDetailModel.cover), ContentModel.class)), 1));
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        }

        /**
         * Converts the social links to a ContentModel list the same way and tags them 2, matching
         * the social editor's type. Without basic or social, the editor opens with no extras.
         */
        @JavascriptInterface
        public void editMediaAction(){
            Intent intent = new Intent(SiteCustomizeActivity.this, SocialEditActivity.class);
            if (mLinkDetailModel != null && mLinkDetailModel.basic != null && mLinkDetailModel.social != null) {
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkDetailModel.basic.id);
                bundle.putParcelable("data", new ComponentModel(null, GsonUtils.fromJson(GsonUtils.toJson(mLinkDetailModel.social.socials), GsonUtils.getListType(ContentModel.class)), 2));
                intent.putExtras(bundle);
            }
            launchActivity(intent);
        }

        /**
         * Reads basic and tab.info without null checks. tab_position 2 opens the menu editor; any
         * other value opens the tab editor.
         */
        @JavascriptInterface
        public void editTabAction(){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("site_type", mSiteType);
            bundle.putString("link_id", mLinkDetailModel.basic.id);
            bundle.putParcelable("detail", mLinkDetailModel);
            intent.putExtras(bundle);
            if(mLinkDetailModel.tab.info.tab_position == 2){
                intent.setClass(SiteCustomizeActivity.this, HomeMenuEditActivity.class);
            }else{
                intent.setClass(SiteCustomizeActivity.this, HomeTabEditActivity.class);
            }
            launchActivity(intent);
        }

        /**
         * Passes the tab info for logo and name editing; without basic or tab, the editor opens
         * with no extras.
         */
        @JavascriptInterface
        public void editTabInfoAction(){
            Intent intent = new Intent(SiteCustomizeActivity.this, HomeLogoEditActivity.class);
            if (mLinkDetailModel != null && mLinkDetailModel.basic != null && mLinkDetailModel.tab != null) {
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkDetailModel.basic.id);
                bundle.putParcelable("info", mLinkDetailModel.tab.info);
                intent.putExtras(bundle);
            }
            launchActivity(intent);
        }

        /**
         * Finds the tab whose id equals the parsed id, or else falls back to a blank
         * ComponentModel; the switch reads component.page.type, so the chosen component needs a
         * page. The tab's relate_id goes into both pid and page_id. Page type selects the editor,
         * type 1 also passes the page link, and other types open nothing.
         */
        @JavascriptInterface
        public void editTabCtxAction(String id, String index, String type) {
            ComponentModel component = new ComponentModel();
            for (ComponentModel model : mLinkDetailModel.tab.tabs) {
                if(Integer.parseInt(id) == model.id){
                   component = model;
                   break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pid", component.relate_id);
            bundle.putInt("page_id", component.relate_id);
            switch(component.page.type){
                case 3:
                    VideoPageActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
                case 1:
                    bundle.putString("link_url", component.page.link);
                    PageLinkEditActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
                case 4:
                    GalleryPageActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
                case 5:
                    BioPageEditActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
                case 6:
                    ProductPageActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
                case 8:
                    AboutActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
                case 10:
                    ContactPageEditActivity.start(SiteCustomizeActivity.this, bundle);
                    break;
            }
        }


        /**
         * Site-level add passes only the link id; the page-level variant below passes a page id
         * and tab index instead.
         */
        @JavascriptInterface
        public void addContentAction() {
            Intent intent = new Intent(SiteCustomizeActivity.this, ComponentListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            intent.putExtras(bundle);
            launchActivity(intent);
        }

        @JavascriptInterface
        public void addPageContentAction(String pid, String index) {
            Intent intent = new Intent(SiteCustomizeActivity.this, ComponentListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("page_id", Integer.parseInt(pid));
            bundle.putInt("BUNDLE_TAB_INDEX", Integer.parseInt(index));
            intent.putExtras(bundle);
            launchActivity(intent);
        }

        /**
         * index selects the component by position in contents, and the type argument, not the
         * component's own field, selects the editor. The bundle carries the link id, the component
         * and from=1.
         */
        @JavascriptInterface
        public void editContentAction(String id, String index, String type) {
            ComponentModel component = mLinkDetailModel.contents.get(Integer.parseInt(index));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("BUNDLE_COMPONENT_ID", component.id);
            bundle.putParcelable("data", component);
            bundle.putInt("from", 1);
            switch (Integer.parseInt(type)) {
                case 1:
                    intent.setClass(SiteCustomizeActivity.this, CoverEditActivity.class);
                    break;
                case 2:
                    intent.setClass(SiteCustomizeActivity.this, SocialEditActivity.class);
                    break;
                case 3:
                    intent.setClass(SiteCustomizeActivity.this, VideoEditActivity.class);
                    break;
                case 4:
                    // Subtype is tested with contains, so any subtype containing "list" opens the
                    // gallery editor; subtype must be non-null.
                    if (component.subtype.contains("list")) {
                        intent.setClass(SiteCustomizeActivity.this, GalleryComponentEditActivity.class);
                    } else {
                        intent.setClass(SiteCustomizeActivity.this, ImageComponentEditActivity.class);
                    }
                    break;
                case 5:
                    intent.setClass(SiteCustomizeActivity.this, ProfileComponentEditActivity.class);
                    break;
                case 6:
                    // Only an exact match with one of these three subtypes opens the single
                    // product editor; every other product subtype opens the list editor.
                    if (Arrays.asList("cmpt-prod-rowImageTitlePrice", "cmpt-prod-imageTitlePrice", "cmpt-prod-rowImageTitlePriceButton").contains(component.subtype)) {
                        intent.setClass(SiteCustomizeActivity.this, ProductDetailActivity.class);
                    } else {
                        intent.setClass(SiteCustomizeActivity.this, ProductListActivity.class);
                    }
                    break;
                case 7:
                    intent.setClass(SiteCustomizeActivity.this, SlideshowListActivity.class);
                    break;
                case 8:
                    intent.setClass(SiteCustomizeActivity.this, TextComponentEditActivity.class);
                    break;
                case 9:
                    intent.setClass(SiteCustomizeActivity.this, FormEditActivity.class);
                    break;
                case 10:
                    intent.setClass(SiteCustomizeActivity.this, BioPageEditActivity.class);
                    break;
                case 11:
                    intent.setClass(SiteCustomizeActivity.this, ProductListActivity.class);
                    break;
                default:
                    break;
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        }


        /**
         * Works like editContentAction, but tabIndex picks the tab and index picks the component
         * inside that tab's contents. The bundle carries page id and tab index instead of link id
         * and from.
         */
        @JavascriptInterface
        public void editPageContentAction(String id, String index, String type, String pid, String tabIndex) {
            ComponentModel component = mLinkDetailModel.tab.tabs.get(Integer.parseInt(tabIndex)).contents.get(Integer.parseInt(index));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("page_id", Integer.parseInt(pid));
            bundle.putInt("BUNDLE_COMPONENT_ID", component.id);
            bundle.putInt("BUNDLE_TAB_INDEX", Integer.parseInt(tabIndex));
            bundle.putParcelable("data", component);
            switch (Integer.parseInt(type)) {
                case 1:
                    intent.setClass(SiteCustomizeActivity.this, CoverEditActivity.class);
                    break;
                case 2:
                    intent.setClass(SiteCustomizeActivity.this, SocialEditActivity.class);
                    break;
                case 3:
                    intent.setClass(SiteCustomizeActivity.this, VideoEditActivity.class);
                    break;
                case 4:
                    if (component.subtype.contains("list")) {
                        intent.setClass(SiteCustomizeActivity.this, GalleryComponentEditActivity.class);
                    } else {
                        intent.setClass(SiteCustomizeActivity.this, ImageComponentEditActivity.class);
                    }
                    break;
                case 5:
                    intent.setClass(SiteCustomizeActivity.this, ProfileComponentEditActivity.class);
                    break;
                case 6:
                    if (Arrays.asList("cmpt-prod-rowImageTitlePrice", "cmpt-prod-imageTitlePrice", "cmpt-prod-rowImageTitlePriceButton").contains(component.subtype)) {
                        intent.setClass(SiteCustomizeActivity.this, ProductDetailActivity.class);
                    } else {
                        intent.setClass(SiteCustomizeActivity.this, ProductListActivity.class);
                    }
                    break;
                case 7:
                    intent.setClass(SiteCustomizeActivity.this, SlideshowListActivity.class);
                    break;
                case 8:
                    intent.setClass(SiteCustomizeActivity.this, TextComponentEditActivity.class);
                    break;
                case 9:
                    intent.setClass(SiteCustomizeActivity.this, FormEditActivity.class);
                    break;
                case 10:
                    intent.setClass(SiteCustomizeActivity.this, BioPageEditActivity.class);
                    break;
                case 11:
                    intent.setClass(SiteCustomizeActivity.this, ProductListActivity.class);
                    break;
                default:
                    break;
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        }

        /**
         * index selects the tab whose contents are passed as the collection list; the cast
         * requires contents to be an ArrayList at runtime. subtype is added only when the tab has
         * a page.
         */
        @JavascriptInterface
        public void editPageCollAction(String pid, String index) {
            Bundle bundle = new Bundle();
            bundle.putInt("page_id", Integer.parseInt(pid));
            bundle.putInt("BUNDLE_TAB_INDEX", Integer.parseInt(index));
            ComponentModel model = mLinkDetailModel.tab.tabs.get(Integer.parseInt(index));
            bundle.putParcelableArrayList("colls", (ArrayList<? extends Parcelable>) model.contents);
            if(model.page != null) bundle.putString("subtype", model.page.subtype);
            PageCollectionListActivity.start(SiteCustomizeActivity.this, bundle);
        }

        @JavascriptInterface
        public void orderContentsAction(String pageId, String contents) {
            // contents must be a JSON array string. It is sent as {"contents": [...]} with pageId as
            // an integer. Parse errors are printed and no request is sent.
            JSONObject q = new JSONObject();
            try {
                q.put("contents", new JSONArray(contents));
                mPresenter.orderComponents(mLinkId, Integer.parseInt(pageId), Utils.createRequestBody(q.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the same {"contents": [...]} body as orderContentsAction and sends it under the
         * parsed pageId with the link id; a parse failure is printed and nothing is sent.
         */
        @JavascriptInterface
        public void orderPageContentsAction(String pageId, String contents, String pid) {
            JSONObject q = new JSONObject();
            try {
                q.put("contents", new JSONArray(contents));
                mPresenter.orderComponents(mLinkId, Integer.parseInt(pageId), Utils.createRequestBody(q.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
