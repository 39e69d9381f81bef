/*
 * Lists the subscribe-form entries of one link, page by page, with pull-to-refresh and load-more.
 * The link id arrives through setData or a "switch_link" event. loadData records mLoadType and
 * requests page 1 for a refresh or mPage + 1 for more. onLoadSuccess and onLoadFailed read
 * mLoadType to decide between replacing and appending and which indicator to finish. A request
 * goes out only once the link id and the adapter both exist: initData loads if the id came first,
 * and setData loads if the view came first. Tapping an unread row marks it read on screen and
 * reports it to the presenter.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSubscribeComponent;
import com.meltetec.shoplnk.mvp.contract.SubscribeContract;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.presenter.SubscribePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SubscribeQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscribers of one link's subscribe forms, page by page; tapping one marks it read.
 */
public class SubscribeFragment extends BaseFragment<SubscribePresenter> implements SubscribeContract.View {

    private MultipleStatusView mStatusView;
    private SmartRefreshLayout mRefreshLayout;
    private SubscribeQuickAdapter mAdapter;
    private String mLinkId;
    /**
     * This is the last page loaded successfully; it changes only in onLoadSuccess, so a failed
     * load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * 0 while a refresh is loading (its page replaces the list), 1 while a next page is.
     */
    private int mLoadType;

    /**
     * There are no arguments; the link id is supplied later through setData.
     */
    public static SubscribeFragment newInstance() {
        return new SubscribeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSubscribeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mStatusView = view.findViewById(R.id.statusView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.rv_subscribers);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(inflater.getContext()));
        mAdapter = new SubscribeQuickAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        // The rows are separated by a 1 dp divider in c_eeeeee below every row except the last.
        recyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(inflater.getContext(), R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1f)));
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mStatusView.showLoading();
        // Retrying always restarts from page 1.
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            loadData(IConstants.REFRESH);
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(IConstants.REFRESH);
            }
        });
        // A row whose state is already 2 is skipped, so repeated taps send one request. Otherwise
        // the row is set to 2 and redrawn before the presenter call, without waiting for its
        // result.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FormBean bean = (FormBean) adapter.getItem(position);
            if (bean != null && bean.state != 2) {
                bean.state = 2;
                adapter.notifyItemChanged(position);
                mPresenter.markMsgAsRead(bean.id);
            }
        });
        // This covers setData having arrived before the view existed, when its own load was
        // skipped because mAdapter was null.
        if (mLinkId != null) loadData(IConstants.REFRESH);
    }

    private void loadData(int loadType) {
        // Before injection mPresenter is null, and the request is dropped rather than queued.
        if (mPresenter != null) {
            mLoadType = loadType;
            // A refresh asks for page 1; with mPage at 3, a load-more asks for page 4.
            mPresenter.getSubsList(mLinkId, loadType == IConstants.REFRESH ? 1 : mPage + 1);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Data of any other type is ignored.
        if (data instanceof String) {
            mLinkId = (String) data;
            // A null adapter means initView has not run yet; initData will then load, because
            // mLinkId is now set.
            if (mAdapter != null) loadData(IConstants.REFRESH);
        }
    }

    @Override
    public void onLoadSuccess(List<FormBean> forms, int total) {
        mStatusView.showContent();
        if (forms == null) forms = new ArrayList<>();
        // A refresh resets the page to 1 and replaces the list, while a load-more advances the
        // page and appends.
        if (mLoadType == IConstants.REFRESH) {
            mPage = 1;
            mRefreshLayout.finishRefresh();
            mAdapter.replaceData(forms);
        } else {
            mPage++;
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(forms);
        }
        // Both checks run: with an empty list and a total of 0, the empty view shows and load-more
        // is switched off.
        if (mAdapter.getData().size() == 0) mStatusView.showEmpty();
        // total is the full count reported with the page; for example, with total 25 and 20 rows
        // loaded, load-more stays on until the rows reach 25.
        if (mAdapter.getData().size() >= total) mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFailed(String msg, int code) {
        showMessage(msg);
        // A failed refresh shows the error view only when nothing is listed, so an earlier list
        // stays visible; a failed load-more leaves mPage unchanged.
        if (mLoadType == IConstants.REFRESH) {
            mRefreshLayout.finishRefresh(false);
            if (mAdapter.getData().size() == 0) mStatusView.showError();
        } else {
            mRefreshLayout.finishLoadMore(false);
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

    /**
     * This is received for the "switch_link" tag. autoRefresh fires the onRefresh listener, which
     * reloads page 1 for the new link; a null event is ignored.
     */
    @Subscriber(tag = "switch_link")
    public void onSwitchLinkEvent(LinkModel linkModel) {
        if (linkModel != null) {
            mLinkId = linkModel.id;
            mRefreshLayout.autoRefresh();
        }
    }
}
