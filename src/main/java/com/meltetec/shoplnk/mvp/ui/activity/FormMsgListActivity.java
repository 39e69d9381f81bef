/*
 * Shows a paged list of form messages for one link id, requesting pages through the presenter and
 * showing the results in a status view, a refresh layout and a recycler adapter. initData reads
 * the link id, sets up the views and asks for page 1 as a refresh. Refresh and retry reset mPage
 * to 1, load-more increments it, and a failed load-more rolls it back. On success the list is
 * replaced or extended according to the type handed back, and a page with fewer than 12 items ends
 * further loading. Tapping an item marks it read before its detail screen opens, and a
 * "msg_deleted" event removes the item at the given position.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerFormMsgListComponent;
import com.meltetec.shoplnk.mvp.contract.FormMsgListContract;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.presenter.FormMsgListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.FormMsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FormMsgListActivity extends BaseActivity<FormMsgListPresenter> implements FormMsgListContract.View{

    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_messages)
    RecyclerView mRecyclerView;

    private FormMsgAdapter mAdapter;
    private String mLinkId;
    /**
     * 1-based page number sent with every request; the refresh, retry, load-more and failure paths
     * all change it.
     */
    private int mPage = 1;




    /**
     * The link id goes under the "link_id" extra, which initDatas reads back.
     */
    public static void start(Context context, String linkId){
        Intent intent = new Intent(context, FormMsgListActivity.class);
        intent.putExtra("link_id", linkId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFormMsgListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_form_msg_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // mLinkId must be read and mAdapter created before loadNet runs, since the request uses
        // the id and the result is written into the adapter.
        initDatas();
        initToolbar();
        initStatusView();
        initRefreshLayout();
        initRecyclerView();
        loadNet(IConstants.REFRESH);
    }

    private void initDatas(){
        mLinkId = getIntent().getStringExtra("link_id");
    }

    private void initToolbar(){
        setTitle(getString(R.string.message_list));
    }

    private void initStatusView(){
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            mPage = 1;
            loadNet(IConstants.REFRESH);
        });
    }

    private void initRefreshLayout(){
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadNet(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadNet(IConstants.REFRESH);
            }
        });

    }

    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FormMsgAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FormBean message = (FormBean) adapter.getItem(position);
            // State 2 counts as read, so only an unread item is redrawn and reported to the
            // presenter; tapping it again just opens the detail screen.
            if (message.state != 2){
                message.state = 2;
                adapter.notifyItemChanged(position);
                ((FormMsgListPresenter)mPresenter).markMsgHaveRead(message.id);
            }
            Intent intent = new Intent(this, ContactDetailActivity.class);
            intent.putExtra("message", message);
            intent.putExtra("pos", position);
            intent.putExtra("type", message.type);
            launchActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadNet(int type){
        // With no presenter nothing is requested, and the status view stays on its loading state.
        if (mPresenter != null){
            mPresenter.getSiteFormMsgList(mLinkId, mPage, type);
        }
    }

    @Override
    public void onMsgListRetrieveSuccess(List<FormBean> messages, int type) {
        // A null result is treated as an empty page, so a refresh clears the list and the empty
        // view is shown.
        if (null == messages){
            messages = new ArrayList<>();
        }

        if (IConstants.REFRESH == type){
            mRefreshLayout.finishRefresh(true);
            mAdapter.replaceData(messages);
        } else {
            mRefreshLayout.finishLoadMore(true);
            mAdapter.addData(messages);
        }

        if (CollectionUtils.isEmpty(mAdapter.getData())){
            mStatusView.showEmpty();
        }else {
            mStatusView.showContent();
        }

        // A short page is taken as the last one; for example 5 items stops further load-more, and
        // so does an empty refresh.
        if (messages.size() < 12){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onRequestFailed(String msg) {
        // A Loading state means the failure belongs to a load-more. Say mPage went from 2 to 3: it
        // returns to 2, so the next load-more asks for page 3 again.
        boolean loadingMore = mRefreshLayout.getState() == RefreshState.Loading;
        if (loadingMore){
            mPage--;
        }
        // The error view replaces the list only when a refresh fails or nothing is shown yet; a
        // failed load-more keeps the existing items and shows just the snackbar.
        if (!loadingMore || CollectionUtils.isEmpty(mAdapter.getData())){
            mStatusView.showError();
        }
        showMessage(msg);
        // Both are finished, so whichever animation is running stops and is marked as failed.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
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
     * Runs on an event-bus post tagged "msg_deleted". It removes the adapter item at that position
     * and switches to the empty view once the list is empty.
     */
    @Subscriber(tag = "msg_deleted")
    public void onFormMsgDeletedSuccess(Integer position){
        mAdapter.remove(position);
        if (CollectionUtils.isEmpty(mAdapter.getData())){
            mStatusView.showEmpty();
        }
    }
}
