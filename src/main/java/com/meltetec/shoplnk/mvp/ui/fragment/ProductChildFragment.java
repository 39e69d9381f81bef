package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductChildComponent;
import com.meltetec.shoplnk.mvp.contract.ProductChildContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.ProductChildPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.ProductEditActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.ProdTabQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.SortProductPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page of the Products tab: all products page by page, filtered by publish state or
 * by collection through SortProductPopup; a tap opens the product editor.
 */
public class ProductChildFragment extends BaseFragment<ProductChildPresenter> implements ProductChildContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView mStatusView;
    private TextView mTvStatus, mTvCollection;
    private View mIvStatusArrow, mIvCollectionArrow;
    private ProdTabQuickAdapter mAdapter;
    private final List<CollectionModel> mCollections = new ArrayList<>();
    /**
     * Publish-state filter: 0 all, 1 published, 2 unpublished.
     */
    private int mState;
    /**
     * Collection filter, 0 for all products.
     */
    private int mCid;
    private int mPage = 1;

    public static ProductChildFragment newInstance() {
        return new ProductChildFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerProductChildComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_child, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mStatusView = view.findViewById(R.id.status_view);
        mTvStatus = view.findViewById(R.id.tv_status);
        mTvCollection = view.findViewById(R.id.tv_collection);
        mIvStatusArrow = view.findViewById(R.id.iv_status_arrow);
        mIvCollectionArrow = view.findViewById(R.id.iv_collection_arrow);
        RecyclerView recyclerView = view.findViewById(R.id.rv_products);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(inflater.getContext()));
        mAdapter = new ProdTabQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("product", (ContentModel) adapter.getItem(position));
            ProductEditActivity.start(mContext, bundle);
        });
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.ll_status).setOnClickListener(v -> showSortPopup(v, mIvStatusArrow,
                new SortProductPopup(mContext, mState, mIvStatusArrow)));
        view.findViewById(R.id.ll_collection).setOnClickListener(v -> showSortPopup(v, mIvCollectionArrow,
                new SortProductPopup(mContext, mCid, new ArrayList<>(mCollections), mIvCollectionArrow)));
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mCollections.add(new CollectionModel(0, getString(R.string.all)));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                loadNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                loadNet();
            }
        });
        mStatusView.setOnRetryClickListener(v -> mRefreshLayout.autoRefresh());
        if (mPresenter != null) {
            mPresenter.getCollectionList();
        }
        mRefreshLayout.autoRefresh();
    }

    private void showSortPopup(View anchor, View arrow, SortProductPopup popup) {
        arrow.animate().setDuration(100).rotation(180).start();
        new XPopup.Builder(mContext).atView(anchor).asCustom(popup).show();
    }

    private void loadNet() {
        if (mPresenter != null) {
            mPresenter.getProductList(mState, mCid, mPage);
        }
    }

    @Subscriber(tag = "SORT_PRODUCT")
    public void onSortProductEvent(Bundle bundle) {
        CollectionModel coll = bundle.getParcelable("coll");
        if (coll == null) return;
        if (bundle.getBoolean("sort_state")) {
            mState = coll.id;
            mTvStatus.setText(coll.title);
        } else {
            mCid = coll.id;
            mTvCollection.setText(coll.id == 0 ? getString(R.string.collection) : coll.title);
        }
        if (mPresenter != null) {
            mPresenter.sortProducts(mState, mCid);
        }
    }

    @Subscriber(tag = "edit_product")
    public void onEditProductEvent(ContentModel product) {
        mRefreshLayout.autoRefresh();
    }

    @Subscriber(tag = "product_updated")
    public void onProductUpdatedEvent(String msg) {
        mRefreshLayout.autoRefresh();
    }

    @Subscriber(tag = "REFRESH_COLLECTION_LIST")
    public void onRefreshCollectionList(String from) {
        if (mPresenter != null) {
            mPresenter.getCollectionList();
        }
    }

    @Override
    public void onLoadSuccess(List<ContentModel> products, int currentPage, boolean hasMore) {
        if (products == null) products = new ArrayList<>();
        if (currentPage <= 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.replaceData(products);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(products);
        }
        if (!hasMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        showContentOrEmpty();
    }

    @Override
    public void onProductSortSuccess(List<ContentModel> products) {
        // The first page of the new filter; further pages load as usual.
        mPage = 1;
        mRefreshLayout.setNoMoreData(false);
        mAdapter.replaceData(products == null ? new ArrayList<>() : products);
        showContentOrEmpty();
    }

    private void showContentOrEmpty() {
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showContent();
        }
    }

    @Override
    public void onLoadFailed(String message, int currentPage) {
        showMessage(message);
        if (currentPage <= 1) {
            mRefreshLayout.finishRefresh(false);
            if (CollectionUtils.isEmpty(mAdapter.getData())) mStatusView.showError();
        } else {
            mPage--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onCollectionListRetrieveSuccess(List<CollectionModel> collectionModels) {
        mCollections.subList(1, mCollections.size()).clear();
        if (collectionModels != null) mCollections.addAll(collectionModels);
    }

    @Override
    public void setData(@Nullable Object data) {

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
}
