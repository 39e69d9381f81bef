/*
 * Shows the user's collections as a paged list with pull-to-refresh and load-more. A refresh
 * resets mPage to 1 and load-more increments it, and then loadNet asks the presenter for that
 * page. Results arrive through onCollectionListRetrieveSuccess, which replaces or appends rows and
 * decides whether more pages exist. Row taps open the product list or the editor, or delete
 * through the presenter after a confirmation. A successful delete broadcasts
 * "REFRESH_COLLECTION_LIST" tagged "self", so other subscribers reload while this instance removes
 * the row locally.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerCollectionChildComponent;
import com.meltetec.shoplnk.mvp.contract.CollectionChildContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.presenter.CollectionChildPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.CollectionEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductListActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.ChildCollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CollectionChildFragment extends BaseFragment<CollectionChildPresenter> implements CollectionChildContract.View {


    @BindView(R.id.rv_collections)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * A page with fewer rows than this marks the end of the list.
     */
    private static final int PAGE_LIMIT = 12;
    /**
     * 1-based page number of the most recent request.
     */
    private int mPage = 1;
    private ChildCollectionAdapter mCollectionAdapter;

    public static CollectionChildFragment newInstance() {
        return new CollectionChildFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects mPresenter; loadNet and the delete confirmation both
        // check it for null.
        DaggerCollectionChildComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_child, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupView();
        // autoRefresh fires onRefresh, which loads page 1, so the first load takes the same path
        // as a pull.
        mRefreshLayout.autoRefresh();
    }

    private void setupView() {
        initStatusView();
        initRefresh();
        initRv();
    }

    private void initStatusView() {
        // The status view's retry action opens CollectionEditActivity instead of reloading.
        mStatusView.setOnRetryClickListener(v -> {
            ArmsUtils.startActivity(CollectionEditActivity.class);
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request, which is sent as LOAD_MORE so its
                // rows are appended.
                mPage++;
                loadNet(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                loadNet(IConstants.REFRESH);
            }
        });
    }

    private void initRv() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mCollectionAdapter = new ChildCollectionAdapter(new ArrayList<>());
        // The handler branches on the id of the tapped child view.
        mCollectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectionModel model = (CollectionModel) adapter.getItem(position);
            if (view.getId() == R.id.tv_product_count) {
                ProductListActivity.start(mContext, model.id);
            } else if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(mContext).asConfirm(getString(R.string.delete_collection), getString(R.string.delete_collection_prompt),
                        getString(R.string.cancel), getString(R.string.delete), () -> {
                            if (mPresenter != null) {
                                // After a successful delete, onCollectionDeleteSuccess removes the
                                // row that currently holds this collection's id.
                                mPresenter.deleteCollection(model.id);
                            }
                        }, null, false).bindLayout(R.layout.layout_confirm_cancel_dialog).show();
            } else if (view.getId() == R.id.content) {
                CollectionEditActivity.start(mContext, (CollectionModel) adapter.getItem(position));
            }
        });
        mRecyclerView.setAdapter(mCollectionAdapter);
    }


    private void loadNet(int loadType) {
        if (mPresenter != null) {
            // The page size 12 equals PAGE_LIMIT, which the callback uses to detect the last page.
            mPresenter.getCollectionList(mPage, 12, loadType);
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onCollectionListRetrieveSuccess(List<CollectionModel> list, int loadType) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (loadType == IConstants.REFRESH) {
            if (list.size() < PAGE_LIMIT) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishRefresh();
            }
            mCollectionAdapter.replaceData(list);
        } else if (loadType == IConstants.LOAD_MORE) {
            if (list.size() < PAGE_LIMIT) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            mCollectionAdapter.addData(list);
        }
        if (CollectionUtils.isEmpty(mCollectionAdapter.getData())) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
        }
    }

    @Override
    public void onCollectionDeleteSuccess(int collectionId) {
        // Posting "self" lets onRefreshCollectionList skip this instance, which drops only the
        // deleted row below.
        EventBus.getDefault().post("self", "REFRESH_COLLECTION_LIST");

        for (CollectionModel model : mCollectionAdapter.getData()) {
            if (model.id == collectionId) {
                // The row is found by id rather than by the tapped position, and the loop stops at
                // the first match.
                mCollectionAdapter.remove(mCollectionAdapter.getData().indexOf(model));
                break;
            }
        }
    }


    @Subscriber(tag = "REFRESH_COLLECTION_LIST")
    public void onRefreshCollectionList(String from) {
        // Ignores this fragment's own broadcast; any other sender triggers a reload from page 1.
        if ("self".equals(from)) return;
        mPage = 1;
        loadNet(IConstants.REFRESH);
    }
}
