/*
 * Shows Facebook posts, either from the signed-in user's own feed or from a connected page, and
 * lets the user pick a post and its pictures to bring into the app. The title extra picks the feed
 * and the type extra picks the adapter and the outcome. Graph API requests fill the list, and the
 * refresh layout pages through the feed with cursors kept in fields. Next downloads the chosen
 * pictures with Glide, asks the presenter for an upload token, and uploads them through QiNiuUtils
 * in onTokenGetSuccess. The result is then posted on EventBus or handed to ProductEditActivity.
 * The chosen page and the user profile are kept in MMKV and read back across these steps.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerPostListComponent;
import com.meltetec.shoplnk.mvp.contract.PostListContract;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.FacebookProfile;
import com.meltetec.shoplnk.mvp.model.entity.FbPageModel;
import com.meltetec.shoplnk.mvp.model.entity.PagingBean;
import com.meltetec.shoplnk.mvp.model.entity.PostModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.model.entity.PostResp;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.PostListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.FbPostForImageQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.FbPostQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectFbPagePpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class PostListActivity extends BaseActivity<PostListPresenter> implements PostListContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_posts)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_posts)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Its concrete class is picked in initRecyclerView from mType, so mType must be read before
     * that method runs.
     */
    private BaseQuickAdapter<PostModel, BaseViewHolder> mAdapter;
    /**
     * Cursor for the personal feed, cut out of the paging.next URL by getQueryString and sent back
     * as the __paging_token parameter on load more.
     */
    private String mPagingToken;
    /**
     * Second cursor for the personal feed, taken from the until parameter of paging.next in the
     * same way.
     */
    private String mUntil;
    /**
     * Holds only the most recent download subscription; all of them are also collected in
     * mDownloadDisposables.
     */
    private Disposable mDisposable;
    private final CompositeDisposable mDownloadDisposables = new CompositeDisposable();
    /**
     * Compared with string resources in loadNet, initViews, getFacebookProfile and onLoadMore to
     * choose between the personal feed and the page feed.
     */
    private String mTitle;
    private String mLinkId;
    private String mFrom;
    private LoadingDialog mLoadingDialog;
    /**
     * Cursor for the page feed, taken from paging.cursors.after and used only by the page branch
     * of onLoadMore.
     */
    private String mAfter;
    private int mPid;
    /**
     * Page size for every feed request, sent as a string parameter; hideOrShowFooterView's
     * threshold of 16 items equals one page.
     */
    private final String limit = "16";
    /**
     * Position of the selected post, or -1 while none is selected; onViewClicked refuses to
     * proceed while it is -1.
     */
    private int mLastSelectedPos = -1;
    private View mFooterView;
    /**
     * Receives login results only because onActivityResult forwards them to it.
     */
    private CallbackManager mCallbackManager = CallbackManager.Factory.create();
    private SelectFbPagePpw mSelectFbPagePpw;
    /**
     * Defaults to 0 when the starting bundle has no type key.
     */
    private int mType;
    /**
     * Passed to the image adapter when it is built; it is 0 when the max key is absent.
     */
    private int mMaxCount;

    /**
     * Copies the caller's bundle into the intent, so the title, type, max, link_id, from and pid
     * keys read in initToolbar and initDatas must be set by the caller.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PostListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPostListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_list;
    }

    /**
     * The order matters. initToolbar sets the right button to next before initDatas may change it
     * to save. initDatas sets mType before initRecyclerView builds the adapter. initViews comes
     * last because loadNet fills the adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initMultipleStatusView();
        initRefreshLayout();
        initRecyclerView();
        initFooterView();
        initViews();
    }

    /**
     * Reads the starting extras. The type and max keys are read only when present, so an absent
     * key keeps the field at 0.
     */
    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPid = bundle.getInt("pid");
            mFrom = bundle.getString("from");
            if (bundle.containsKey("type")) {
                mType = bundle.getInt("type");
            }
            if (bundle.containsKey("max")) {
                mMaxCount = bundle.getInt("max");
            }
            // Both image-picking types end with a save action instead of next, which overrides the
            // text set in initToolbar.
            if (IConstants.POST_FOR_GALLERY == mType || IConstants.POST_FOR_PRODUCT_IMG == mType) {
                mToolbarRight.setText(R.string.save);
            }
        }
    }

    /**
     * Decides what the screen shows first. Without a valid access token it shows a login view. If
     * the title is not the personal-feed title and no page is stored under page_info, it shows a
     * connect-page view. Otherwise it loads the feed.
     */
    private void initViews() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken.isExpired()) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_fb_no_login, null);
            // The two -1 arguments fill the status view in both directions.
            mMultipleStatusView.showEmpty(view, new RelativeLayout.LayoutParams(-1, -1));
            LoginButton loginButton = view.findViewById(R.id.login_button);
            initLoginButton(loginButton);
        } else {
            if (!TextUtils.equals(mTitle, getString(R.string.select_from_fb))) {
                // 如果不是从fb帖子导入
                if (!MMKV.defaultMMKV().contains("page_info")) {
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_page_not_connected, null);
                    mMultipleStatusView.showEmpty(view, new RelativeLayout.LayoutParams(-1, -1));
                    view.findViewById(R.id.btn_connect_page).setOnClickListener(v -> {
                        // select page
                        displaySelectPageDialogIfNeed();
                    });
                } else {
                    loadNet();
                }
            } else {
                loadNet();
            }
        }
    }

    /**
     * Opens the page picker when the token already holds all three page permissions. Otherwise it
     * asks for them again through LoginManager and opens the picker only after that login
     * succeeds. The popup instance is created once and reused.
     */
    private void displaySelectPageDialogIfNeed() {
        // This assumes a current token exists; initViews only offers this path after checking the
        // token.
        Set<String> permissions = AccessToken.getCurrentAccessToken().getPermissions();
        if (permissions.containsAll(
                Arrays.asList("pages_show_list", "pages_read_engagement", "pages_read_user_content"))) {
            Timber.tag(TAG).d("page相关权限已被授予");
            if (mSelectFbPagePpw == null) {
                mSelectFbPagePpw = new SelectFbPagePpw(this);
            }
            // Touching outside does not close the picker, so the user must finish or dismiss it
            // through the popup itself.
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(mSelectFbPagePpw).show();
        } else {
            Timber.tag(TAG).d("page相关权限未被授予");
            // The result arrives through mCallbackManager, so this callback fires only after
            // onActivityResult forwards the login activity's result.
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // 重新登陆成功
                    if (mSelectFbPagePpw == null) {
                        mSelectFbPagePpw = new SelectFbPagePpw(PostListActivity.this);
                    }
                    new XPopup.Builder(PostListActivity.this)
                            .dismissOnTouchOutside(false)
                            .asCustom(mSelectFbPagePpw)
                            .show();
                }

                @Override
                public void onCancel() {
                    Timber.tag(TAG).d("onCancel");
                }

                @Override
                public void onError(FacebookException error) {
                    error.printStackTrace();
                    showMessage("Login Error: " + error.getMessage());
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("pages_show_list",
                    "pages_read_engagement", "pages_read_user_content"));
        }

    }

    /**
     * After a successful login from the empty view, the profile request and the first feed load
     * start together, and neither waits for the other.
     */
    private void initLoginButton(LoginButton loginButton) {
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Timber.tag(TAG).d("Facebook登录成功！");
                getFacebookProfile(loginResult.getAccessToken());
                loadNet();
            }

            @Override
            public void onCancel() {
                showMessage("Login Cancelled.");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                showMessage("Login Error: " + error.getMessage());
            }
        });
    }

    /**
     * Sends an asynchronous /me request for name, email and a 200x200 picture. The raw reply is
     * parsed into FacebookProfile and saved under fb_user_info, where onSelectPageEvent reads it
     * later. The presenter then links the account. In page mode the page picker opens next. A
     * reply that does not parse stops all three steps.
     */
    private void getFacebookProfile(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, (user, response) -> {
            FacebookProfile facebookProfile = GsonUtils.fromJson(response.getRawResponse(), FacebookProfile.class);
            if (facebookProfile == null) {
                return;
            }
            // 保存用户信息
            MMKV.defaultMMKV().encode("fb_user_info", facebookProfile);
            if (mPresenter != null) {
                mPresenter.connectFb(facebookProfile.id, facebookProfile.name);
            }
            if (TextUtils.equals(mTitle, getString(R.string.select_from_fb_page))) {
                // 如果是从页面帖子导入, 直接弹出选择页面窗口
                displaySelectPageDialogIfNeed();
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email,name,picture.width(200).height(200)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Auto load-more is on, so reaching the end of the list starts onLoadMore;
     * hideOrShowFooterView later turns load-more on or off by plan.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page mode reads the stored page twice, once for its access token and once for
                // its id, and resumes from mAfter. Any other title falls to the personal feed
                // branch below.
                if (TextUtils.equals(mTitle, getString(R.string.select_from_fb_page))) {
                    GraphRequest request = GraphRequest.newGraphPathRequest(
                            Utils.getAccessToken(MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class).access_token),
                            String.format("/%s/feed", MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class).id),
                            response -> {
                                if (response.getError() == null) {
                                    // Load-more results are appended with addData rather than
                                    // replacing the list, so the selected position stays valid.
                                    refreshLayout.finishLoadMore(true);
                                    PostResp postResp = GsonUtils.fromJson(response.getRawResponse(), PostResp.class);
                                    if (postResp != null) {
                                        if (!CollectionUtils.isEmpty(postResp.data)) {
                                            mAdapter.addData(postResp.data);
                                            hideOrShowFooterView();
                                        }
                                        if (postResp.paging != null && postResp.paging.cursors != null) {
                                            // The cursor is only overwritten when the reply
                                            // carries one; otherwise the old value is sent again
                                            // on the next load.
                                            mAfter = postResp.paging.cursors.after;
                                        }
                                    }
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                    showMessage(response.getError().getErrorMessage());
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "from{id,name,picture.width(200).height(200)},created_time,message,attachments");
                    parameters.putString("limit", limit);
                    parameters.putString("after", mAfter);
                    request.setParameters(parameters);
                    request.executeAsync();
                } else {
                    GraphRequest request = GraphRequest.newGraphPathRequest(
                            AccessToken.getCurrentAccessToken(),
                            "/me/feed",
                            response -> {
                                if (response.getError() == null) {
                                    refreshLayout.finishLoadMore(true);
                                    PostResp postResp = GsonUtils.fromJson(response.getRawResponse(), PostResp.class);
                                    if (postResp != null) {
                                        if (!CollectionUtils.isEmpty(postResp.data)) {
                                            mAdapter.addData(postResp.data);
                                            hideOrShowFooterView();
                                        }
                                        PagingBean paging = postResp.paging;
                                        if (paging != null) {
                                            // Both cursors are taken from the next URL. When a
                                            // parameter is missing, getQueryString returns an
                                            // empty string and that is what the next request
                                            // sends.
                                            mPagingToken = getQueryString("__paging_token", paging.next);
                                            mUntil = getQueryString("until", paging.next);
                                        }
                                    }
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                    showMessage(response.getError().getErrorMessage());
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "attachments,message,story,from{id,name,picture.width(200).height(200)},full_picture,picture,created_time");
                    parameters.putString("limit", limit);
                    parameters.putString("__paging_token", mPagingToken);
                    parameters.putString("until", mUntil);
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the first page; loadNet replaces the list and moves the
                // selection back to item 0.
                loadNet();
            }
        });
    }

    /**
     * Disabling change animations means notifyItemChanged on selection redraws the row in place
     * without the default cross-fade.
     */
    private void initRecyclerView() {
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the two type families below build an adapter: one for picking a whole post, the
        // other for picking images up to mMaxCount.
        if (IConstants.POST_FOR_PRODUCT == mType) {
            mAdapter = new FbPostQuickAdapter(new ArrayList<>());
        } else if (IConstants.POST_FOR_GALLERY == mType || IConstants.POST_FOR_PRODUCT_IMG == mType) {
            mAdapter = new FbPostForImageQuickAdapter(new ArrayList<>(), mMaxCount);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection for product mode. For example, with item 0 selected after a load,
            // tapping item 3 marks 3, unmarks 0 and stores 3. Tapping the selected item again
            // changes nothing.
            if (IConstants.POST_FOR_PRODUCT == mType) {
                if (position != mLastSelectedPos) {
                    // 选中
                    ((PostModel) adapter.getItem(position)).selected = true;
                    adapter.notifyItemChanged(position);
                    // 取消上一个选择
                    if (mLastSelectedPos != -1) {
                        ((PostModel) adapter.getItem(mLastSelectedPos)).selected = false;
                        adapter.notifyItemChanged(mLastSelectedPos);
                    }
                    // 保存当前选中的position
                    mLastSelectedPos = position;
                }
            }

        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 15dp at the bottom and sides, and only the first item also gets
                // 15dp on top, so the gap between items stays 15dp instead of doubling to 30dp.
                outRect.bottom = SizeUtils.dp2px(15);
                outRect.left = SizeUtils.dp2px(15);
                outRect.right = SizeUtils.dp2px(15);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
    }

    private void initFooterView() {
        // The parent is passed only so the layout params are resolved; attachToRoot is false
        // because the adapter attaches the footer itself.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_feed_footer_view, (ViewGroup) mRecyclerView.getParent(), false);
        mFooterView.findViewById(R.id.btn_upgrade).setOnClickListener(v -> {
            PurchaseActivity.start(this, ProSource.FBPost.getValue());
        });
        TextView tvText = mFooterView.findViewById(R.id.tv_text);
        // Grade 1 shows its own hint in place of the layout's default text.
        if (Utils.getProGrade() == 1) {
            tvText.setText(R.string.personal_feed_limit_hint);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once on first use and is not shown once the activity is finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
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

    /**
     * Gets the upload token for the downloaded files and uploads the local paths. On the list
     * callback it branches on mType. Gallery mode wraps each URL in a ContentModel and posts the
     * bundle under batch_add_gallery. Product-image mode posts the URLs under
     * select_img_from_feed. Both modes then finish. Product mode opens the editor and leaves this
     * screen open.
     */
    @Override
    public void onTokenGetSuccess(List<String> urls, List<String> paths, QiNiuModel qiNiuModel) {
        QiNiuUtils.putImgs(qiNiuModel, paths, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String url) {
            }

            @Override
            public void onSuccess(List<String> uploadedUrls) {
                hideLoading();
                Timber.tag(TAG).d("图片上传完成: %s", uploadedUrls.toString());
                if (IConstants.POST_FOR_GALLERY == mType) {
                    Bundle bundle = new Bundle();
                    ArrayList<ContentModel> contentModels = new ArrayList<>();
                    for (String url : uploadedUrls) {
                        contentModels.add(new ContentModel(url));
                    }
                    bundle.putParcelableArrayList("imgs", contentModels);
                    EventBus.getDefault().post(bundle, "batch_add_gallery");
                    killMyself();
                } else if (IConstants.POST_FOR_PRODUCT_IMG == mType) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgs", (ArrayList<String>) uploadedUrls);
                    EventBus.getDefault().post(bundle, "select_img_from_feed");
                    killMyself();
                } else if (IConstants.POST_FOR_PRODUCT == mType) {
                    Intent it = new Intent(PostListActivity.this, ProductEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("link_id", mLinkId);
                    bundle.putString("from", mFrom);
                    bundle.putInt("pid", mPid);
                    // In product mode onViewClicked requires a selection, so mLastSelectedPos
                    // points at the chosen post here.
                    PostModel model = mAdapter.getItem(mLastSelectedPos);
                    // Uploaded URLs replace the selected pictures, in order.
                    if (model != null && !CollectionUtils.isEmpty(model.pictures)) {
                        int index = 0;
                        for (PostPictureModel picture : model.pictures) {
                            if (picture.selected) {
                                picture.image = uploadedUrls.get(index++);
                            }
                        }
                    }
                    bundle.putParcelable("product", model);
                    it.putExtras(bundle);
                    launchActivity(it);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
                hideLoading();
            }
        });
    }

    /**
     * Reads the title together with from, link_id and pid, which initDatas reads again. The right
     * button starts visible with the next label.
     */
    private void initToolbar() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mFrom = bundle.getString("from");
            mLinkId = bundle.getString("link_id");
            mPid = bundle.getInt("pid");
        }
        setTitle(mTitle);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.next);

    }

    private void initMultipleStatusView() {
        mMultipleStatusView.showLoading();
        // Retry shows the loading state again and repeats the whole first-page load.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    /**
     * Handles the right toolbar button. It needs a selected post, then gathers the selected
     * pictures across every loaded post. Image modes need at least one picture and download them
     * all before uploading. Product mode with no pictures opens the editor with the selected post
     * straight away; with pictures it downloads and uploads first.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // next
        if (mLastSelectedPos == -1) {
            ToastUtils.showShort(R.string.select_post_first);
        } else {
            List<File> files = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            List<PostPictureModel> realPics = new ArrayList<>();
            for (PostModel model : mAdapter.getData()) {
                if (model.pictures != null) {
                    for (PostPictureModel picture : model.pictures) {
                        if (picture.selected) {
                            realPics.add(picture);
                        }
                    }
                }
            }
            // One slot per selected picture, so the paths follow selection order whatever order
            // the downloads finish in.
            File[] ordered = new File[realPics.size()];
            if (IConstants.POST_FOR_GALLERY == mType || IConstants.POST_FOR_PRODUCT_IMG == mType) {
                if (!CollectionUtils.isEmpty(realPics)) {
                    for (int i = 0; i < realPics.size(); i++) {
                        PostPictureModel item = realPics.get(i);
                        int index = i;
                        urls.add(item.image);
                        // Each picture downloads on an io thread, and downloads complete in any
                        // order; the paths are read from ordered, which follows urls. The token
                        // request fires once, when the last file arrives.
                        mDisposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
                            // Glide's submit().get() blocks until the file is ready, which is why
                            // the work is subscribed on the io scheduler.
                            File file = Glide.with(PostListActivity.this).asFile().load(item.image).submit().get();
                            emitter.onNext(file);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                            // Results are observed on the main thread, so ordered and files are
                            // only changed on one thread and need no locking. For example, with
                            // three pictures, if the second arrives first, slot 1 is filled and
                            // the count is 1. The token is requested only when the count reaches
                            // 3.
                            ordered[index] = file;
                            files.add(file);
                            if (files.size() == realPics.size()) {
                                List<String> paths = new ArrayList<>();
                                for (File p : ordered) {
                                    paths.add(p.getAbsolutePath());
                                }
                                mPresenter.getQiNiuToken(urls, paths);
                            }
                        }, throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                        });
                        mDownloadDisposables.add(mDisposable);
                    }
                } else {
                    ToastUtils.showShort("Please add at least one picture");
                }
            } else if (IConstants.POST_FOR_PRODUCT == mType) {
                if (CollectionUtils.isEmpty(realPics)) {
                    Intent it = new Intent(this, ProductEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("link_id", mLinkId);
                    bundle.putString("from", mFrom);
                    bundle.putInt("pid", mPid);
                    // With no pictures selected, the post is passed to the editor unchanged and
                    // nothing is downloaded or uploaded.
                    bundle.putParcelable("product", mAdapter.getItem(mLastSelectedPos));
                    it.putExtras(bundle);
                    launchActivity(it);
                } else {
                    for (int i = 0; i < realPics.size(); i++) {
                        PostPictureModel item = realPics.get(i);
                        int index = i;
                        urls.add(item.image);
                        // Same download path as the image modes; onTokenGetSuccess later writes
                        // the uploaded URLs into the selected post's pictures.
                        mDisposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
                            File file = Glide.with(PostListActivity.this).asFile().load(item.image).submit().get();
                            emitter.onNext(file);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                            ordered[index] = file;
                            files.add(file);
                            if (files.size() == realPics.size()) {
                                List<String> paths = new ArrayList<>();
                                for (File p : ordered) {
                                    paths.add(p.getAbsolutePath());
                                }
                                mPresenter.getQiNiuToken(urls, paths);
                            }
                        }, throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                        });
                        mDownloadDisposables.add(mDisposable);
                    }
                }
            }
        }
    }

    /**
     * Handles a page delivered under the switch_page tag. It stores the page under page_info,
     * where loadNet and onLoadMore read it. It links the page to the account only when a profile
     * was saved earlier by getFacebookProfile, and always reloads the feed.
     */
    @Subscriber(tag = "switch_page")
    public void onSelectPageEvent(FbPageModel pageModel) {
        mMultipleStatusView.showLoading();
        MMKV.defaultMMKV().encode("page_info", pageModel);
        FacebookProfile profile = MMKV.defaultMMKV().decodeParcelable("fb_user_info", FacebookProfile.class);
        if (mPresenter != null && profile != null) {
            mPresenter.connectFbPage(profile.id, profile.name, pageModel.id, pageModel.name);
        }
        loadNet();
    }

    /**
     * Loads the first page of the feed chosen by mTitle, asking for missing read permissions
     * first. When the permissions are granted at once, it fetches directly. Otherwise it logs in
     * again and fetches in the success callback. Page mode does nothing when no page is stored,
     * and a title matching neither resource loads nothing.
     */
    private void loadNet() {
        if (TextUtils.equals(mTitle, getString(R.string.select_from_fb))) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // This assumes a current token, which initViews checks before calling; the login
            // callback and the picker also run only with one.
            Set<String> permissions = accessToken.getPermissions();
            if (permissions.contains("user_posts")) {
                GraphRequest request = GraphRequest.newGraphPathRequest(
                        AccessToken.getCurrentAccessToken(),
                        "/me/feed",
                        response -> {
                            if (response.getError() == null) {
                                if (mMultipleStatusView.getViewStatus() != 0) {
                                    mMultipleStatusView.showContent();
                                }
                                // Only a pull-to-refresh is finished here; the first load comes
                                // from the status view, not the refresh layout.
                                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                                    mRefreshLayout.finishRefresh(true);
                                }
                                PostResp postResp = GsonUtils.fromJson(response.getRawResponse(), PostResp.class);
                                if (postResp != null) {
                                    if (!CollectionUtils.isEmpty(postResp.data)) {
                                        // The first post is preselected and its position stored,
                                        // so Next works without a tap and an earlier selection is
                                        // dropped with the old list.
                                        postResp.data.get(0).selected = true;
                                        mLastSelectedPos = 0;
                                        mAdapter.replaceData(postResp.data);
                                        hideOrShowFooterView();
                                    }
                                    PagingBean paging = postResp.paging;
                                    if (paging != null) {
                                        mPagingToken = getQueryString("__paging_token", paging.next);
                                        mUntil = getQueryString("until", paging.next);
                                    }
                                }
                            } else {
                                if (mMultipleStatusView != null) {
                                    // The error view offers retry, which calls loadNet again.
                                    mMultipleStatusView.showError();
                                }
                                showMessage(response.getError().getErrorMessage());
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields",
                        "attachments,message,story,from{id,name,picture.width(200).height(200)},full_picture,picture,created_time");
                parameters.putString("limit", limit);
                request.setParameters(parameters);
                request.executeAsync();
            } else {
                Timber.tag(TAG).d("user_posts权限未被授予");
                // The registered callback runs only after the login activity returns through
                // onActivityResult; cancelling leaves the status view as it was.
                LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newGraphPathRequest(
                                AccessToken.getCurrentAccessToken(),
                                "/me/feed",
                                response -> {
                                    if (response.getError() == null) {
                                        if (mMultipleStatusView.getViewStatus() != 0) {
                                            mMultipleStatusView.showContent();
                                        }
                                        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                                            mRefreshLayout.finishRefresh(true);
                                        }
                                        PostResp postResp = GsonUtils.fromJson(response.getRawResponse(), PostResp.class);
                                        if (postResp != null) {
                                            if (!CollectionUtils.isEmpty(postResp.data)) {
                                                postResp.data.get(0).selected = true;
                                                mLastSelectedPos = 0;
                                                mAdapter.replaceData(postResp.data);
                                                hideOrShowFooterView();
                                            }
                                            PagingBean paging = postResp.paging;
                                            if (paging != null) {
                                                mPagingToken = getQueryString("__paging_token", paging.next);
                                                mUntil = getQueryString("until", paging.next);
                                            }
                                        }
                                    } else {
                                        if (mMultipleStatusView != null) {
                                            mMultipleStatusView.showError();
                                        }
                                        showMessage(response.getError().getErrorMessage());
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields",
                                "attachments,message,story,from{id,name,picture.width(200).height(200)},full_picture,picture,created_time");
                        parameters.putString("limit", limit);
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        error.printStackTrace();
                        showMessage("Login Error: " + error.getMessage());
                    }
                });
                LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("user_posts"));
            }
        } else if (TextUtils.equals(mTitle, getString(R.string.select_from_fb_page))) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Set<String> permissions = accessToken.getPermissions();
            if (permissions.containsAll(
                    Arrays.asList("pages_show_list", "pages_read_engagement", "pages_read_user_content"))) {
                Timber.tag(TAG).d("pages_show_list权限被授予");
                // A missing page_info leaves the screen in its loading state, because no request
                // is sent.
                FbPageModel pageModel = MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class);
                if (pageModel != null) {
                    GraphRequest request = GraphRequest.newGraphPathRequest(
                            Utils.getAccessToken(pageModel.access_token),
                            String.format("/%s/feed", pageModel.id),
                            response -> {
                                if (response.getError() == null) {
                                    if (mMultipleStatusView.getViewStatus() != 0) {
                                        mMultipleStatusView.showContent();
                                    }
                                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                                        mRefreshLayout.finishRefresh(true);
                                    }
                                    PostResp postResp = GsonUtils.fromJson(response.getRawResponse(), PostResp.class);
                                    if (postResp != null) {
                                        if (!CollectionUtils.isEmpty(postResp.data)) {
                                            postResp.data.get(0).selected = true;
                                            mLastSelectedPos = 0;
                                            mAdapter.replaceData(postResp.data);
                                            hideOrShowFooterView();
                                        }
                                        if (postResp.paging != null && postResp.paging.cursors != null) {
                                            mAfter = postResp.paging.cursors.after;
                                        }
                                    }
                                } else {
                                    mMultipleStatusView.showError();
                                    showMessage(response.getError().getErrorMessage());
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "from{id,name,picture.width(200).height(200)},created_time,message,attachments");
                    parameters.putString("limit", limit);
                    // No after cursor is sent here, so the page feed starts from the newest posts
                    // and mAfter restarts from this reply.
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            } else {
                Timber.tag(TAG).d("pages_show_lists权限未被授予");
                LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        FbPageModel pageModel = MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class);
                        if (pageModel != null) {
                            GraphRequest request = GraphRequest.newGraphPathRequest(
                                    Utils.getAccessToken(pageModel.access_token),
                                    String.format("/%s/feed", pageModel.id),
                                    response -> {
                                        if (response.getError() == null) {
                                            mMultipleStatusView.showContent();
                                            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                                                mRefreshLayout.finishRefresh(true);
                                            }
                                            PostResp postResp = GsonUtils.fromJson(response.getRawResponse(), PostResp.class);
                                            if (postResp != null) {
                                                if (!CollectionUtils.isEmpty(postResp.data)) {
                                                    postResp.data.get(0).selected = true;
                                                    mLastSelectedPos = 0;
                                                    mAdapter.replaceData(postResp.data);
                                                    hideOrShowFooterView();
                                                }
                                                if (postResp.paging != null && postResp.paging.cursors != null) {
                                                    mAfter = postResp.paging.cursors.after;
                                                }
                                            }
                                        } else {
                                            mMultipleStatusView.showError();
                                            showMessage(response.getError().getErrorMessage());
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "from{id,name,picture.width(200).height(200)},created_time,message,attachments");
                            parameters.putString("limit", limit);
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        error.printStackTrace();
                        showMessage("Login Error: " + error.getMessage());
                    }
                });
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(
                        "pages_show_list", "pages_read_engagement", "pages_read_user_content"));
            }
        }
    }

    /**
     * Applies the plan limits after each load. Free users never get load-more and see the upgrade
     * footer once the list holds 16 items, one full page. Grade 1 may keep loading until the list
     * has more than 96 items: 96 items still loads more, and 112 shows the footer and stops. Grade
     * 2 has no limit, and any other grade leaves the settings as they are.
     */
    private void hideOrShowFooterView() {
        // 隐藏或显示加载更多
        if (!Utils.isPro()) {
            mRefreshLayout.setEnableLoadMore(false);
            if (mAdapter.getData().size() >= 16) {
                mAdapter.setFooterView(mFooterView);
            } else {
                mAdapter.removeFooterView(mFooterView);
            }
        } else {
            int proGrade = Utils.getProGrade();
            switch (proGrade) {
                case 1:
                    if (mAdapter.getData().size() > 96) {
                        mAdapter.setFooterView(mFooterView);
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mAdapter.removeFooterView(mFooterView);
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    break;
                case 2:
                    mAdapter.removeFooterView(mFooterView);
                    mRefreshLayout.setEnableLoadMore(true);
                default:
                    break;
            }
        }
    }

    /**
     * Returns the first value of the named query parameter, or an empty string when the URL is
     * null or lacks it. For example, with name until and input a=1&until=123&b=2, the pattern
     * matches &until=123& and group 2 gives 123.
     */
    private String getQueryString(String queryString, String url) {
        List<String> nextMatches = getMatches("(^|&|\\?)" + queryString + "=([^&]*)(&|$)", url);
        if (!CollectionUtils.isEmpty(nextMatches)) {
            return nextMatches.get(0);
        }
        return "";
    }

    /**
     * Group 2 is the text between the equals sign and the next ampersand or the end of the input;
     * a null input gives an empty list without compiling the pattern.
     */
    private List<String> getMatches(String regex, CharSequence input) {
        if (input == null) return Collections.emptyList();
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            matches.add(matcher.group(2));
        }
        return matches;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every Facebook login result reaches the LoginButton and LoginManager callbacks only
        // through this forwarding.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending downloads, whose results would otherwise reach a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // A disposed CompositeDisposable also disposes anything added later, so a late tap cannot
        // start downloads after this point.
        mDownloadDisposables.dispose();
        // Dismisses the loading dialog while the window still exists.
        hideLoading();
        super.onDestroy();
    }
}
