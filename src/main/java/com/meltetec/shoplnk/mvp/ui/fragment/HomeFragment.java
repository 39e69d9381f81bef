/*
 * Shows the user's site links in a pull-to-refresh, paged list, and routes each row and its
 * buttons to the detail, insights, preview, share or copy actions. Data flows through the
 * presenter: loadData picks a page number from mPage and the mode, and the presenter answers
 * through onLoadSuccess or onLoadFailed. Those two methods update the list, the status view, the
 * refresh footer and the add button. Each time the fragment is shown again (onResume while
 * visible, or unhidden), it resets to page 1, reloads and runs the in-app review check. That check
 * reads the stored user and review flags from MMKV and relies on review info fetched once in
 * initData.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerHomeComponent;
import com.meltetec.shoplnk.mvp.contract.HomeContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.HomePresenter;
import com.meltetec.shoplnk.mvp.ui.activity.Html5Activity;
import com.meltetec.shoplnk.mvp.ui.activity.InsightsActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.TemplateListActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.SiteLinkQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.AccountBannedPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * 主页
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_links)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    /**
     * Last page loaded; a load-more asks for the next one. Reset to 1 before each refresh and
     * raised only after a load-more succeeds, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Starts empty. Refresh results replace its data and load-more results are appended, and its
     * size drives both the add button and the one-site limit.
     */
    private SiteLinkQuickAdapter mAdapter;
    private ReviewManager mReviewManager;
    /**
     * Filled asynchronously by getReviewInfo. It stays null if that request fails or has not
     * finished yet, and launchReview does nothing while it is null.
     */
    private ReviewInfo mReviewInfo;
    /**
     * Counts the shows of this fragment instance, but only for a user whose check state is 1. The
     * review prompt is considered only when the count reaches exactly 5, so later shows never
     * trigger it again in this instance.
     */
    private int mEnterCount;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views are wired before the first load because its result is delivered to the status
        // view, the refresh layout and the adapter.
        initStatusView();
        initRefreshLayout();
        initRecyclerView();
        // Registers the device with the stored FCM token inserted into the formatted id, the
        // current language code and the default time zone id.
        mPresenter.bindRegId(
                String.format("wlfcm-%s", MMKV.defaultMMKV().decodeString("fcm_token")),
                Utils.getCurrentLangcode(),
                TimeZone.getDefault().getID()
        );
        // 0: 刷新
        loadData(IConstants.REFRESH);

        // Runs asynchronously while the first page loads, so a review check can happen before the
        // review info has arrived.
        getReviewInfo();
    }

    private void initStatusView() {
        mStatusView.showLoading();
        // Retry keeps the current mPage rather than resetting it, and shows the loading state
        // again until the presenter answers.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            loadData(IConstants.REFRESH);
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1, and loadData then asks for mPage itself rather
                // than the next page.
                mPage = 1;
                loadData(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mAdapter = new SiteLinkQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap opens the site detail with the link id and its part value as site type. A
            // null item still opens the screen, with empty extras.
            LinkModel linkModel = (LinkModel) adapter.getItem(position);
            Intent intent = new Intent(mContext, SiteDetailActivity.class);
            Bundle bundle = new Bundle();
            if (linkModel != null) {
                bundle.putString("link_id", linkModel.id);
                bundle.putInt("site_type", linkModel.part);
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LinkModel linkModel = (LinkModel) adapter.getItem(position);
            // Child clicks are told apart by the clicked view id, and ids not listed here are
            // ignored.
            switch (view.getId()) {
                case R.id.iv_share:
                    callSystemShare(Utils.getLinkUrl(linkModel));
                    break;
                case R.id.iv_copy:
                    Utils.copyText(mContext, Utils.getLinkUrl(linkModel));
                    ToastUtils.showShort(R.string.copied_successfully);
                    break;
                case R.id.iv_analysis:
                    jump2Insight(linkModel);
                    break;
                case R.id.iv_preview:
                    previewSite(Utils.getLinkUrl(linkModel));
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * @param mode 0 刷新，1 加载更多
     */
    private void loadData(int mode) {
        // Example: with mPage 3, LOAD_MORE requests page 4 and REFRESH requests page 3. mPage
        // becomes 4 only once onLoadSuccess handles that load-more.
        mPresenter.getLinkList(mode == IConstants.LOAD_MORE ? mPage + 1 : mPage, mode);
    }

    private void getReviewInfo() {
        mReviewManager = ReviewManagerFactory.create(mContext);
        Task<ReviewInfo> request = mReviewManager.requestReviewFlow();
        // Failure is only logged, leaving mReviewInfo null so that no review can be launched.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                mReviewInfo = task.getResult();
            } else {
                Timber.tag(TAG).d("reviewInfo 获取失败");
            }
        });
    }

    private void jump2Insight(LinkModel linkModel) {
        Intent intent = new Intent(mContext, InsightsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("link_id", linkModel.id);
        // Sends the part value under the key "part", while the row click sends the same value as
        // "site_type" to the detail screen.
        bundle.putInt("part", linkModel.part);
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    private void previewSite(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", getString(R.string.preview));
        Html5Activity.start(mContext, bundle);
    }

    /**
     * 调手机系统分享
     */
    private void callSystemShare(String shareStr) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
        // NEW_TASK is set on the inner share intent, while the chooser itself is started from this
        // fragment.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming unhidden reloads from page 1 and counts toward the review check, in the same
        // way as onResume.
        if (!hidden) {
            mPage = 1;
            loadData(IConstants.REFRESH);
            runReviewLogic();
        }
    }

    private void runReviewLogic() {
        MMKV mmkv = MMKV.defaultMMKV();
        UserModel userModel = mmkv.decodeParcelable("user", UserModel.class);
        // Only a stored user whose check state is exactly 1 is counted. A missing user or check
        // leaves the counter untouched.
        if (userModel == null || userModel.check == null || userModel.check.state != 1) {
            return;
        }
        mEnterCount += 1;
        // Only the fifth counted show runs the check. Shows 1 to 4, and 6 onward, do nothing.
        if (mEnterCount == 5) {
            boolean isReviewed = mmkv.decodeBool("KEY_IS_REVIEWED");
            if (!isReviewed) {
                launchReview();
            } else {
                // A missing or unparsable review time gives an interval of 0, so the 120-day test
                // below fails and no review is launched.
                int reviewedInterval = getTimeInterval(mmkv.decodeString("KEY_REVIEWED_TIME"));
                String reviewedVersion = mmkv.decodeString("KEY_REVIEWED_VERSION");
                String currentVersion = AppUtils.getAppVersionName();

                //120天
                if (reviewedInterval >= 120 && !TextUtils.equals(reviewedVersion, currentVersion)) {
                    launchReview();
                }
            }
        }
    }

    private void launchReview() {
        // Without review info the call is skipped silently. Because the counter has already passed
        // 5, this fragment instance does not retry it.
        if (mReviewInfo != null) {
            Task<Void> flow = mReviewManager.launchReviewFlow(requireActivity(), mReviewInfo);
            // Runs on completion whether or not the user actually left a review, so every
            // completed flow marks the app as reviewed and stamps the time.
            flow.addOnCompleteListener(task -> {
                Timber.tag(TAG).d("评价流程完成");
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("KEY_IS_REVIEWED", true);
                // Uses the same UTC pattern that getTimeInterval parses, so the two patterns must
                // change together.
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                mmkv.encode("KEY_REVIEWED_TIME", utcFormat.format(new Date()));
                if (mPresenter != null) {
                    mPresenter.uploadReviewInfo();
                }
            });
        }
    }

    /**
     * 距离给定的 UTC 时间已过去的天数
     */
    private int getTimeInterval(String target) {
        // Null or empty input counts as 0 days.
        if (TextUtils.isEmpty(target)) {
            return 0;
        }
        Date now = new Date();
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            date = dateFormat.parse(target);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // date is still null when parse threw, so bad input also gives 0.
        if (date == null) {
            return 0;
        }

        long diff = now.getTime() - date.getTime();//时间差

        // Converts milliseconds to whole days, truncating toward zero. For example, 36 hours gives
        // 1 and 23 hours gives 0, while a time 36 hours in the future gives -1.
        long day = diff / 24 / 60 / 60 / 1000;
        return (int) day;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden, so isVisible limits the reload and the
        // review count to the shown fragment.
        if (isVisible()) {
            mPage = 1;
            loadData(IConstants.REFRESH);
            runReviewLogic();
        }
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        //添加站点
        MMKV mmkv = MMKV.defaultMMKV();
        UserModel userModel = mmkv.decodeParcelable("user", UserModel.class);
        // A missing check, or check state 0, blocks site creation and shows the account-banned
        // popup with the user's email.
        if (userModel.check == null || userModel.check.state == 0) {
            new XPopup.Builder(mContext).asCustom(new AccountBannedPopup(mContext, userModel.email)).show();
            return;
        }
        // Non-pro users are limited to one site. With exactly one loaded, they get an upgrade
        // prompt whose confirm button opens the purchase screen with the site-count source.
        if (mAdapter.getData().size() == 1 && !Utils.isPro()) {
            new XPopup.Builder(getContext()).asConfirm(
                    null,
                    mContext.getString(R.string.basic_site_exceed_limit),
                    mContext.getString(R.string.cancel),
                    mContext.getString(R.string.upgrade),
                    () -> PurchaseActivity.start(getContext(), ProSource.SiteCount.getValue()),
                    null,
                    false
            ).bindLayout(R.layout.layout_confirm_cancel_dialog).show();
            return;
        }
        ArmsUtils.startActivity(TemplateListActivity.class);
    }

    @Override
    public void onLoadSuccess(List<LinkModel> data, int mode) {
        mStatusView.showContent();
        // An unknown mode only updates the status view, the add button and the no-more-data check.
        switch (mode) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh();
                mAdapter.replaceData(data);
                break;
            case IConstants.LOAD_MORE:
                mPage++;
                mRefreshLayout.finishLoadMore();
                mAdapter.addData(data);
                break;
        }
        // With no links the adapter shows the create-site empty view and the add button keeps its
        // previous visibility. Two or more links hide the button, and exactly one shows it.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(inflateEmptyView());
        } else if (mAdapter.getData().size() >= 2) {
            mIvAdd.setVisibility(View.INVISIBLE);
        } else {
            mIvAdd.setVisibility(View.VISIBLE);
        }
        // Fewer than 12 items in this response is treated as the last page. For example, a
        // load-more returning 7 items marks the footer as having no more data.
        if (data.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View inflateEmptyView() {
        // The recycler's parent is passed only so the layout params resolve, without attaching the
        // view.
        View loadErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Applies the same ban check as onViewClicked but no one-site limit, since this view
        // appears only when the list is empty.
        loadErrorView.findViewById(R.id.btn_create).setOnClickListener(v -> {
            MMKV mmkv = MMKV.defaultMMKV();
            UserModel userModel = mmkv.decodeParcelable("user", UserModel.class);
            if (userModel.check == null || userModel.check.state == 0) {
                new XPopup.Builder(mContext).asCustom(new AccountBannedPopup(mContext, userModel.email)).show();
                return;
            }
            ArmsUtils.startActivity(TemplateListActivity.class);
        });
        return loadErrorView;
    }

    @Override
    public void onLoadFailed(String message, int mode) {
        showMessage(message);
        switch (mode) {
            case IConstants.REFRESH:
                // A failed refresh keeps any links already shown, and switches to the error view
                // with its retry only when the list is empty.
                mRefreshLayout.finishRefresh(false);
                if (mAdapter.getData().size() == 0) {
                    mStatusView.showError();
                }
                break;
            case IConstants.LOAD_MORE:
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here, before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }
}
