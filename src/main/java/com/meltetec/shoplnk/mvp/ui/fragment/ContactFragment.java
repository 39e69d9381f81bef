/*
 * Shows a paged list of contact form messages for one link, with pull-to-refresh, load-more, and
 * loading, empty and error states. The link id comes from setData or a "switch_link" event, and
 * either one starts a page-1 load through the presenter. The presenter answers through
 * onLoadSuccess or onLoadFailed and passes back the same refresh type, which decides whether rows
 * are replaced or appended. Tapping a row marks it read and opens the detail screen, and a
 * "msg_deleted" event removes a row by position.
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

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerContactComponent;
import com.meltetec.shoplnk.mvp.contract.ContactContract;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.presenter.ContactPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.ContactDetailActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.ContactQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ContactFragment extends BaseFragment<ContactPresenter> implements ContactContract.View {

    @BindView(R.id.statusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_contacts)
    RecyclerView mRecyclerView;

    private ContactQuickAdapter mAdapter;
    /**
     * The link whose messages are listed. It stays null until setData or a "switch_link" event
     * sets it, and each request sends its current value.
     */
    private String mLinkId;
    /**
     * The last page that loaded successfully, starting at 1. It grows only after a load-more
     * succeeds and goes back to 1 on refresh or on a link switch.
     */
    private int mPage = 1;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerContactComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusView();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initStatusView() {
        // Loading stays on screen until the first result arrives, because nothing is requested
        // here. The first request comes from setData, a link switch or a retry.
        mStatusView.showLoading();
        mStatusView.setOnRetryClickListener(v -> {
            mStatusView.showLoading();
            // A retry asks for a refresh with the current mPage, which is not reset here.
            loadData(IConstants.REFRESH);
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page before the request makes a pull-to-refresh always ask for
                // page 1, even after several load-mores.
                mPage = 1;
                loadData(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mAdapter = new ContactQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // mark message as read
            FormBean messageBean = (FormBean) adapter1.getItem(position);
            // This handler writes 2 for a read message, so a second tap on the same row skips both
            // the redraw and the presenter call.
            if (messageBean.state != 2) {
                messageBean.state = 2;
                adapter1.notifyItemChanged(position);
                mPresenter.markMsgAsRead(messageBean.id);
            }
            // start detail activity
            Intent intent = new Intent(mContext, ContactDetailActivity.class);
            intent.putExtra("message", messageBean);
            intent.putExtra("pos", position);
            intent.putExtra("type", 10);
            launchActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1f))
        );
    }

    private void loadData(int refreshType) {
        // With no injected presenter the request is skipped, though setData has already stored
        // mLinkId.
        if (mPresenter != null) {
            // Load-more asks for the page after the last successful one without changing mPage
            // yet. With mPage at 2 it requests 3, and mPage becomes 3 only in onLoadSuccess, so a
            // failed load-more asks for page 3 again.
            mPresenter.getContactList(mLinkId, "contact", refreshType == IConstants.LOAD_MORE ? mPage + 1 : mPage, refreshType);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Any value that is not a String, null included, is ignored and loads nothing.
        if (data instanceof String) {
            mLinkId = (String) data;
            loadData(IConstants.REFRESH);
        }
    }

    @Override
    public void onLoadSuccess(List<FormBean> messageBeans, int refreshType) {
        mStatusView.showContent();
        // A null result is treated as an empty page, so a refresh clears the list and then shows
        // the empty view.
        if (messageBeans == null) {
            messageBeans = new ArrayList<>();
        }
        switch (refreshType) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh();
                mAdapter.replaceData(messageBeans);
                break;
            case IConstants.LOAD_MORE:
                mPage++;
                mRefreshLayout.finishLoadMore();
                mAdapter.addData(messageBeans);
                break;
            default:
                break;
        }
        // This runs after either branch, so an empty refresh, or a load-more onto an empty list,
        // shows the empty view.
        if (mAdapter.getData().size() == 0) mStatusView.showEmpty();
        // A page shorter than 12 is taken as the last one. A refresh that returns 5 rows shows
        // them and turns load-more off, while exactly 12 rows leave it on.
        if (messageBeans.size() < 12) mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFailed(String error, int refreshType) {
        showMessage(error);
        switch (refreshType) {
            case IConstants.REFRESH:
                // Existing rows stay after a failed refresh. The error view replaces the list only
                // when it is empty.
                mRefreshLayout.finishRefresh(false);
                if (mAdapter.getData().size() == 0) mStatusView.showError();
                break;
            case IConstants.LOAD_MORE:
                // mPage is left unchanged, so the next load-more requests the same page.
                mRefreshLayout.finishLoadMore(false);
                break;
            default:
                break;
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

    @Subscriber(tag = "switch_link")
    public void onSwitchLinkEvent(LinkModel linkModel) {
        if (linkModel != null) {
            mLinkId = linkModel.id;
            mPage = 1;
            // autoRefresh starts the layout's refresh, which runs onRefresh and so sends the
            // page-1 request for the new link id.
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscriber(tag = "msg_deleted")
    public void onFormMsgDeletedSuccess(Integer position) {
        // The position must be an index into the adapter's current list. When the last row goes,
        // the empty view takes over.
        mAdapter.remove(position);
        if (mAdapter.getData().size() == 0) mStatusView.showEmpty();
    }
}
