/*
 * Shows a search screen for collections with paged results. A search key on the keyboard or a
 * pull-to-refresh resets to page one and asks the presenter for results. A load-more asks for the
 * next page with the same keyword. The presenter answers through `onCollectionListRetrieveSuccess`
 * or `onRequestFailed`, which update the list, close the refresh or load-more state, and undo the
 * page step when a load-more fails. Taps on rows open the edit or product screens, or ask the
 * presenter to delete the collection. A successful delete removes the row and posts a refresh
 * event for other screens.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerCollectionSearchComponent;
import com.meltetec.shoplnk.mvp.contract.CollectionSearchContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.presenter.CollectionSearchPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ChildCollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 搜索合集页面
 */

public class CollectionSearchActivity extends BaseActivity<CollectionSearchPresenter> implements CollectionSearchContract.View {

    /**
     * Filled by the view binding before `initData` runs, so these are non-null only between
     * binding and unbind.
     */
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.rv_collections)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page number sent to the presenter; raised before a load-more and lowered again if
     * that request fails.
     */
    private int mPage = 1;
    /**
     * Page size used to decide whether more pages exist; a page shorter than this ends paging.
     */
    private static final int PAGE_LIMIT = 12;//每页显示大小
    /**
     * Keyword of the current result set; stays fixed across load-more pages even if the input text
     * changes.
     */
    private String mKeyword = "";
    private ChildCollectionAdapter mCollectionAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Opens the keyboard on entry so the user can type at once.
        KeyboardUtils.showSoftInput(mEtInput);
        setupView();
        initEvents();
    }

    private void setupView() {
        initRefresh();
        initRv();
    }

    private void initEvents() {
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a search; an empty query leaves
            // the list as it is.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    KeyboardUtils.hideSoftInput(mEtInput);
                    mPage = 1;
                    requestNet(IConstants.REFRESH);
                }
            }
            // Returning false lets the default editor-action handling run as well.
            return false;
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more requests page 3; if it fails,
                // `onRequestFailed` puts it back to 2.
                mPage++;
                requestNet(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                requestNet(IConstants.REFRESH);
            }
        });
    }

    private void initRv() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mCollectionAdapter = new ChildCollectionAdapter(new ArrayList<>());
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Both a row tap and a tap on its content view open the edit screen for that
            // collection.
            CollectionModel item = (CollectionModel) adapter.getItem(position);
            CollectionEditActivity.start(this, item);
        });
        mCollectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectionModel item = (CollectionModel) adapter.getItem(position);
            if (view.getId() == R.id.tv_product_count) {//合集商品列表
                ProductListActivity.start(this, item.id);
            } else if (view.getId() == R.id.iv_delete) {
                // The collection's id comes back so the success callback can find its current row.
                mPresenter.deleteCollection(item.id);
            } else if (view.getId() == R.id.content) {
                CollectionEditActivity.start(this, item);
            }
        });
        mRecyclerView.setAdapter(mCollectionAdapter);
    }

    // what: 0 = refresh from the first page, 1 = load the next page
    private void requestNet(int what) {
        if (what == IConstants.REFRESH) {
            // The keyword is read from the input only on refresh, so load-more pages keep the
            // query that produced page one.
            mKeyword = mEtInput.getText().toString();
        }
        // When no presenter was injected, the request is skipped.
        if (mPresenter != null) {
            mPresenter.searchCollections(mPage, mKeyword, what);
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

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onCollectionListRetrieveSuccess(@Nullable List<CollectionModel> list, int what) {
        // A null result is treated as an empty page so the size checks below still close the
        // loading state.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (what == IConstants.REFRESH) {
            // Example: 12 items means more may follow, so `finishRefresh` is used; 7 items
            // disables further load-more.
            if (list.size() < PAGE_LIMIT) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishRefresh();
            }
            // A refresh replaces the whole list, while load-more appends to it.
            mCollectionAdapter.replaceData(list);
        } else if (what == IConstants.LOAD_MORE) {
            if (list.size() < PAGE_LIMIT) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            mCollectionAdapter.addData(list);
        }

        // The check uses the adapter's whole data, not this page, so an empty last page does not
        // hide results already shown.
        if (CollectionUtils.isEmpty(mCollectionAdapter.getData())) {
            mCollectionAdapter.setEmptyView(inflateEmptyView());
        }
    }

    private View inflateEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_collection_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // The retry button of the shared empty layout is hidden here.
        emptyView.findViewById(R.id.empty_retry_view).setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        showMessage(errorMsg);
        // The page is rolled back only when a load-more was running and a page beyond the first
        // was requested, so a failed refresh leaves it at 1.
        if (mRefreshLayout.getState() == RefreshState.Loading && mPage > 1) {
            mPage--;
        }
        // Both calls are made because the failure may belong to either kind of request; false
        // marks the operation as failed.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onCollectionDeleteSuccess(int collectionId) {
        // Finds the row by id rather than by position, since rows may have moved since the tap.
        for (CollectionModel model : mCollectionAdapter.getData()) {
            if (model.id == collectionId) {
                mCollectionAdapter.remove(mCollectionAdapter.getData().indexOf(model));
                // Stops right after removing, so the loop never continues over the list it just
                // changed.
                break;
            }
        }
        // Posts an empty message under the tag "REFRESH_COLLECTION_LIST" for subscribers that keep
        // their own collection lists.
        EventBus.getDefault().post("", "REFRESH_COLLECTION_LIST");
    }

}
