/*
 * Lets the user pick pictures from their linked Instagram feed and pass them on, uploaded, to
 * another screen. Every feed request, whether first page, retry, refresh or load-more, reads the
 * account stored under "ig_user_info" and goes through the presenter, which answers with
 * onFeedListGetSuccess or onFeedListGetFailed. With no stored account, an empty view offers an
 * OAuth login whose redirect comes back through onNewIntent. mType, read from the launching
 * bundle, chooses the adapter, whether a tap selects a post, and where the results go. The toolbar
 * button downloads the chosen pictures to files and asks the presenter for an upload token.
 * onTokenGetSuccess uploads them, then posts an EventBus event and finishes, or opens
 * ProductEditActivity.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerIgFeedListComponent;
import com.meltetec.shoplnk.mvp.contract.IgFeedListContract;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.FeedModel;
import com.meltetec.shoplnk.mvp.model.entity.IgFeedResp;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.IgFeedListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.IgFeedForImageQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.IgFeedQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class IgFeedListActivity extends BaseActivity<IgFeedListPresenter> implements IgFeedListContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.srl_posts)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_posts)
    RecyclerView mRecyclerView;
    /**
     * Holds IgFeedQuickAdapter in product mode and IgFeedForImageQuickAdapter otherwise, chosen in
     * initRecyclerView from mType; its FeedModel list carries the selected flags that the toolbar
     * button reads.
     */
    private BaseQuickAdapter<FeedModel, BaseViewHolder> mAdapter;
    private String mLinkId;//原始Link Id
    private int mPid;//原始产品 ID
    private String mFrom;//原始产品关联的子链接 ID
    private LoadingDialog mLoadingDialog;
    /**
     * Holds only the most recent download subscription; every subscription also goes into
     * mDownloadDisposables, and onDestroy disposes both.
     */
    private Disposable mDisposable;
    private final CompositeDisposable mDownloadDisposables = new CompositeDisposable();
    /**
     * Page size sent with each feed request; hideOrShowFooterView uses the same number, 16,
     * written as a literal.
     */
    private final String limit = "16";
    /**
     * Field selection for the media request: each post's own fields plus, inside the braces, the
     * fields of its child items.
     */
    private String fields = "id,caption,media_type,media_url,permalink,thumbnail_url,timestamp,username,children{id,media_type,media_url,timestamp,username}";
    /**
     * Paging cursor from the last response that had one; onLoadMore sends it, while refreshes send
     * null so the list starts again from the first page.
     */
    private String mAfter;
    private int mType;//跳转过来的方式
    /**
     * A refresh that returns items resets this to 0 in every mode, not only product mode.
     */
    private int mLastSelectedPos = -1;//最后一个选中项
    /**
     * Upgrade footer that hideOrShowFooterView adds or removes depending on plan grade and list
     * size.
     */
    private View mFooterView;
    /**
     * Passed to IgFeedForImageQuickAdapter; stays 0 when the bundle has no "max" key.
     */
    private int mMaxCount; //图集组件最大上传数量


    /**
     * Copies all extras from bundle into the intent; initDatas reads link_id, pid and from, and
     * reads type and max only if they are present.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IgFeedListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerIgFeedListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The order matters: initDatas must set mType before initRecyclerView picks the adapter, and
     * initViews may call loadNet, so the refresh layout and adapter must exist first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        initToolbar();
        initDatas();
        initMultipleStatusView();
        initRefreshLayout();
        initRecyclerView();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.select_from_ig);
        mToolbarRight.setVisibility(View.VISIBLE);
        // Product mode keeps this label; initDatas switches it to "save" for the gallery and
        // product-image modes.
        mToolbarRight.setText(R.string.next);

    }

    private void initDatas() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPid = bundle.getInt("pid");
            mFrom = bundle.getString("from");
            // A missing key leaves mType and mMaxCount at their default of 0.
            if (bundle.containsKey("type")) {
                mType = bundle.getInt("type");
            }

            if (bundle.containsKey("max")) {
                mMaxCount = bundle.getInt("max");
            }

            if (IConstants.POST_FOR_GALLERY == mType || IConstants.POST_FOR_PRODUCT_IMG == mType) {
                mToolbarRight.setText(R.string.save);
            }
        }
    }

    private void initMultipleStatusView() {
        mMultipleStatusView.showLoading();
        // Retry shows the loading state again and repeats the first-page request; if no account is
        // stored, loadNet sends nothing and the loading view stays.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            mMultipleStatusView.showLoading();
            loadNet();
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The account is read fresh on each load, so it picks up an account saved by
                // onIgProfileGetSuccess after this screen opened; with no stored account no
                // request is sent.
                IgUserModel igUserModel = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);

                if (igUserModel != null) {
                    mPresenter.getFeedList(igUserModel.user_id, igUserModel.access_token, fields, limit, mAfter, IConstants.LOAD_MORE);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                IgUserModel igUserModel = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);

                if (igUserModel != null) {
                    // A null cursor with REFRESH makes onFeedListGetSuccess replace the list
                    // instead of appending to it.
                    mPresenter.getFeedList(igUserModel.user_id, igUserModel.access_token, fields, limit, null, IConstants.REFRESH);

                }
            }
        });
    }

    private void initRecyclerView() {
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any mType other than POST_FOR_PRODUCT, including 0 when no type was passed, gets the
        // image adapter capped at mMaxCount.
        if (IConstants.POST_FOR_PRODUCT == mType) {
            mAdapter = new IgFeedQuickAdapter(new ArrayList<>());
        } else {
            mAdapter = new IgFeedForImageQuickAdapter(new ArrayList<>(), mMaxCount);
        }

        // Only product mode acts on taps here, and it keeps one post selected. Tapping the current
        // post does nothing; otherwise the new item is marked, the one at mLastSelectedPos is
        // cleared, and both rows are redrawn. Example: moving from 2 to 5 selects item 5, clears
        // item 2, and sets mLastSelectedPos to 5. Other modes ignore the tap in this listener.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedModel model = (FeedModel) adapter.getItem(position);
            if (IConstants.POST_FOR_PRODUCT == mType) {
                if (position == mLastSelectedPos) {
                    return;
                }
                model.selected = true;
                adapter.notifyItemChanged(position);
                if (mLastSelectedPos != -1) {
                    FeedModel feedModel = (FeedModel) adapter.getItem(mLastSelectedPos);
                    feedModel.selected = false;
                    adapter.notifyItemChanged(mLastSelectedPos);
                }
                mLastSelectedPos = position;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 15dp on the left, right and bottom, and only the first also gets
                // 15dp on top, so the gap between rows is 15dp rather than 30dp.
                outRect.bottom = SizeUtils.dp2px(15f);
                outRect.left = SizeUtils.dp2px(15f);
                outRect.right = SizeUtils.dp2px(15f);

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(15f);
                }
            }
        });
    }

    private void initViews() {

        if (!MMKV.defaultMMKV().contains("ig_user_info")) {//未认证ig
            // Without a stored account, a connect layout fills the status view and no feed request
            // is sent.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_ig_not_connected, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMultipleStatusView.showEmpty(emptyView, params);
            emptyView.findViewById(R.id.btn_connect_ins).setOnClickListener(v -> {
                try {
                    // The redirect URI is URL-encoded because it is itself a query parameter
                    // value. UTF-8 is a charset Java must support, so the catch is not expected to
                    // run. The redirect must bring back the state sent here.
                    String state = UUID.randomUUID().toString();
                    // The random state is stored before the browser opens so that onNewIntent can
                    // compare it with the state the redirect returns; each connect tap overwrites
                    // the previous value.
                    MMKV.defaultMMKV().encode("ig_oauth_state", state);
                    Uri uri = Uri.parse(String.format("%s?client_id=%s&redirect_uri=%s&scope=%s&response_type=%s&state=%s",
                            "https://api.instagram.com/oauth/authorize",
                            "YOUR_IG_APP_ID",
                            URLEncoder.encode("https://api.storefront.example/v1.0/app/android/ig/newauth.feed/callback/", "UTF-8"),
                            "user_profile,user_media",
                            "code",
                            state
                    ));
                    // The authorize page opens in another app through ACTION_VIEW, and the result
                    // arrives as a new intent rather than as an activity result.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            });
        } else {
            loadNet();
        }

        // The footer is built in both branches, so hideOrShowFooterView always has a view to add
        // or remove.
        initFooterView();
    }

    private void loadNet() {
        // First-page request shared by startup, retry and onIgProfileGetSuccess; without a stored
        // account it sends nothing.
        IgUserModel igUserModel = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);
        if (igUserModel != null) {
            mPresenter.getFeedList(igUserModel.user_id, igUserModel.access_token, fields, this.limit, null, IConstants.REFRESH);
        }
    }

    private void initFooterView() {
        // Inflated against the RecyclerView's parent with attach set to false, so its layout
        // params resolve but it stays off screen until the adapter adds it.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_feed_footer_view, (ViewGroup) mRecyclerView.getParent(), false);
        mFooterView.findViewById(R.id.btn_upgrade).setOnClickListener(v -> PurchaseActivity.start(IgFeedListActivity.this, ProSource.IGPost.getValue()));
        TextView textView = mFooterView.findViewById(R.id.tv_text);
        // Grade 1 gets its own limit text; every other grade keeps the text from the layout.
        if (Utils.getProGrade() == 1) {
            textView.setText(R.string.personal_feed_limit_hint);
        }
    }

    /**
     * Handles the OAuth redirect. A URL containing "?code=" has its code exchanged by the
     * presenter when its state is the one sent, and access_denied shows a toast. Any other URL is
     * ignored. The check only matches when code is the first query parameter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        String url = null;
        String code;
        if (uri != null) {
            url = uri.toString();

            Timber.tag(TAG).d("ins callback url received");
            String state = MMKV.defaultMMKV().decodeString("ig_oauth_state");
            // A missing or different state sends the URL to the access_denied check, and if that
            // also fails the intent is dropped without any message.
            if (url.contains("?code=") && state != null && state.equals(uri.getQueryParameter("state"))) {
                code = uri.getQueryParameter("code");
                Timber.i("CODE received");
                // The raw code from the query is handed to the presenter as it is.
                mPresenter.getInsUserProfile(code);

            } else if (url.contains("error=access_denied")) {
                Timber.i("ACCESS_DENIED_HERE");
                ToastUtils.showShort("Error Occured");
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards, and nothing is shown while the
        // activity is finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }

    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called, so onDestroy can call it unconditionally.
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

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // -1 means no post is chosen. In every mode it leaves -1 only through a tap in product
        // mode or a refresh that returned items, so an empty list also stops here.
        if (mLastSelectedPos == -1) {
            ToastUtils.showShort(R.string.select_post_first);
            return;
        }

        List<File> files = new ArrayList<>();
        List<String> originUrls = new ArrayList<>();
        List<PostPictureModel> datas = new ArrayList<>();
        // Product mode takes the selected pictures of the one chosen post; other modes scan every
        // loaded post, so the picks can span several posts, in list order and then picture order.
        if (mType == IConstants.POST_FOR_PRODUCT) {
            FeedModel feedModel = mAdapter.getItem(mLastSelectedPos);
            if (feedModel != null && feedModel.pictures != null) {
                for (PostPictureModel model : feedModel.pictures) {
                    if (model.selected) {
                        datas.add(model);
                    }
                }
            }
        } else {
            for (FeedModel data : mAdapter.getData()) {
                if (data.pictures != null) {
                    for (PostPictureModel picture : data.pictures) {
                        if (picture.selected) {
                            datas.add(picture);
                        }
                    }
                }
            }
        }

        // With nothing selected the method ends quietly, without a toast.
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }

        // Each image is fetched to a file by Glide on the io thread. Results arrive on the main
        // thread, so files needs no locking. The upload starts once files reaches datas.size().
        // files fills in completion order; the paths are read from ordered, which follows originUrls.
        File[] ordered = new File[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            PostPictureModel model = datas.get(i);
            // A per-iteration copy of i for the lambda, so that each download fills its own slot
            // in ordered.
            int index = i;
            originUrls.add(model.image);
            mDisposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
                // Blocks on the Glide future, which is acceptable only because subscribeOn moves
                // this work onto the io scheduler.
                File file = Glide.with(IgFeedListActivity.this).asFile().load(model.image).submit().get();
                emitter.onNext(file);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        ordered[index] = file;
                        files.add(file);
                        // Example: three downloads finishing in the order 2, 0, 1 fill files as
                        // [f2, f0, f1] but ordered as [f0, f1, f2], so imgs lines up with
                        // originUrls index by index. If any download fails, only a log line is
                        // written, files never reaches the count, and no upload starts.
                        if (files.size() == datas.size()) {
                            List<String> imgs = new ArrayList<>();
                            for (File file1 : ordered) {
                                imgs.add(file1.getAbsolutePath());
                            }
                            mPresenter.getQiNiuToken(originUrls, imgs);
                        }
                    }, throwable -> Timber.tag(TAG).e(throwable, "image download failed"));
            // Every subscription is kept so that onDestroy can cancel downloads still running.
            mDownloadDisposables.add(mDisposable);

        }
    }

    @Override
    public void onFeedListGetSuccess(IgFeedResp resp, int loadType) {
        mMultipleStatusView.showContent();

        List<FeedModel> datas = new ArrayList<>();
        // A null response leaves datas empty, so the steps below treat it as a page with no items.
        if (resp != null) {
            datas = resp.data;
            if (resp.paging != null && resp.paging.cursors != null) {
                mAfter = resp.paging.cursors.after;
            }
        }

        int size = datas.size();
        // Ends the refresh animation at once for both load types.
        mRefreshLayout.finishRefresh(0);
        switch (loadType) {
            case IConstants.REFRESH:
                if (size > 0) {
                    // After a refresh, the first post starts out selected in every mode, so the
                    // toolbar button works without a tap.
                    datas.get(0).selected = true;
                    mLastSelectedPos = 0;
                }
                mAdapter.replaceData(datas);
                break;
            case IConstants.LOAD_MORE:
                mAdapter.addData(datas);
                break;
        }
        hideOrShowFooterView();

        // An empty page marks the end of the list, so automatic load-more stops asking for more.
        if (size == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore(true);
        }

        // This checks the whole adapter list, so an empty load-more page after earlier pages keeps
        // the content view.
        if (mAdapter.getData().size() == 0) {
            mMultipleStatusView.showEmpty();
        }
    }

    private void hideOrShowFooterView() {
        // Without pro, only the first page is ever shown: load-more is turned off, and the upgrade
        // footer appears once the list holds 16 items, one full page.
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
                // Grade 2 has no limit, so paging stays on and the footer is removed.
                case 2:
                    mRefreshLayout.setEnableLoadMore(true);
                    mAdapter.removeFooterView(mFooterView);
                    break;
                case 1:
                    // Grade 1 keeps paging until the list holds more than 96 items. Six full pages
                    // give 96 and paging continues; a seventh gives 112, which shows the footer
                    // and turns load-more off.
                    if (mAdapter.getData().size() > 96) {
                        mAdapter.setFooterView(mFooterView);
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mAdapter.removeFooterView(mFooterView);
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    break;
                // Any other grade leaves the footer and load-more exactly as they were.
                default:
                    break;
            }
        }
    }

    @Override
    public void onFeedListGetFailed(int loadType) {
        // Only a failed first page switches to the error view, whose retry calls loadNet; a failed
        // load-more keeps the list and just stops the spinner.
        if (loadType == IConstants.REFRESH) {
            mMultipleStatusView.showError();
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onTokenGetSuccess(List<String> remoteUrls, List<String> localPaths, QiNiuModel qiNiuModel) {
        // Uploads the downloaded files with the token from the presenter; the list callback uses
        // mType to decide where the uploaded URLs go.
        QiNiuUtils.putImgs(qiNiuModel, localPaths, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onSuccess(List<String> urls) {
                hideLoading();
                Timber.tag(TAG).d("图片上传完成: %s", urls.toString());

                hideLoading();
                // Gallery mode wraps each URL in a ContentModel, posts the list under
                // "batch_add_gallery" and closes. Product-image mode posts the plain URL list
                // under "select_img_from_feed" and closes. Product mode opens ProductEditActivity
                // and this screen stays open. Any other mType does nothing beyond hiding the
                // dialog.
                if (IConstants.POST_FOR_GALLERY == mType) {
                    Bundle bundle = new Bundle();
                    ArrayList<ContentModel> imgs = new ArrayList<>();
                    for (String url : urls) {
                        imgs.add(new ContentModel(url));
                    }
                    bundle.putParcelableArrayList("imgs", imgs);
                    EventBus.getDefault().post(bundle, "batch_add_gallery");
                    killMyself();
                } else if (IConstants.POST_FOR_PRODUCT_IMG == mType) {
                    //网络图片替换为七牛图片
                    Bundle bundle = new Bundle();
                    // The cast requires the callback's list to be an ArrayList.
                    bundle.putStringArrayList("imgs", (ArrayList<String>) urls);
                    EventBus.getDefault().post(bundle, "select_img_from_feed");
                    killMyself();

                } else if (IConstants.POST_FOR_PRODUCT == mType) { //单品组件图片替换为七牛图片
                    Intent intent = new Intent(IgFeedListActivity.this, ProductEditActivity.class);
                    Bundle bundle = new Bundle();
                    // The ids from the launching bundle are passed on unchanged.
                    bundle.putString("link_id", mLinkId);
                    bundle.putString("from", mFrom);
                    bundle.putInt("pid", mPid);
                    //将Ins图片替换为七牛云图片
                    FeedModel feedModel = mAdapter.getItem(mLastSelectedPos);
                    if (feedModel != null && !CollectionUtils.isEmpty(feedModel.pictures)) {
                        int index = 0;
                        // Uploaded URLs replace the selected pictures, in order.
                        for (PostPictureModel picture : feedModel.pictures) {
                            if (picture.selected) {
                                // Example: pictures [a (selected), b, c (selected)] with urls [u0,
                                // u1] become [u0, b, u1]. This needs one URL for each selected
                                // picture, in the same order onViewClicked collected them.
                                picture.image = urls.get(index++);
                            }
                        }
                    }
                    // The FeedModel is changed in place, so the adapter's copy now also holds the
                    // uploaded URLs.
                    bundle.putParcelable("product", feedModel);


                    intent.putExtras(bundle);
                    launchActivity(intent);
                }

            }

            @Override
            public void onError(String msg) {
                // A failed upload hides the dialog and shows the message, and the screen stays
                // open so the user can try again.
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onIgProfileGetSuccess(IgUserModel model) {
        // Updates the stored account with the profile's id and username and keeps its other
        // fields, such as access_token, then reports the connection and loads the first page with
        // the new id. This requires an account to be stored already under "ig_user_info".
        IgUserModel igUserModel = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);
        igUserModel.username = model.username;
        igUserModel.user_id = model.id;
        MMKV.defaultMMKV().encode("ig_user_info", igUserModel);
        if (mPresenter != null) {
            mPresenter.connectIg(model.id, model.username);
        }
        loadNet();
    }

    @Override
    protected void onDestroy() {
        // All download subscriptions are disposed here.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDownloadDisposables.dispose();
        // Dismisses the dialog before the activity's window is torn down.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen's content view.
        return R.layout.activity_ig_feed_list;
    }
}
