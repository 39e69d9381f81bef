/*
 * Searches products by keyword and shows paged results. The keyboard's search action starts a
 * fresh query, pull to refresh loads page 1, and load more loads the next page. The presenter
 * answers through onLoadSuccess or onLoadFailed with the same load type. mPage is the shared
 * state: it is advanced before a load-more request and rolled back if that request fails. Rows can
 * be deleted at once, or tapped to open the product editor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.meltetec.shoplnk.di.component.DaggerProductSearchComponent;
import com.meltetec.shoplnk.mvp.contract.ProductSearchContract;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.ProductSearchPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProdTabQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchActivity extends BaseActivity<ProductSearchPresenter> implements ProductSearchContract.View {

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.rv_products)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ProdTabQuickAdapter mAdapter;
    /**
     * Next page to request, counting from 1. It is reset to 1 on every refresh or new search.
     */
    private int mPage = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mEtInput);
        initRefreshLayout();
        initRecyclerView();
        initEvents();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                // Incremented before the request; onLoadFailed subtracts it again, so a failed
                // page is requested again next time.
                mPage += 1;
                searchProduct(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                mPage = 1;
                searchProduct(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        // The cast requires the list's item animator to be a DefaultItemAnimator. Change
        // animations are turned off, so updated rows are redrawn without a cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mAdapter = new ProdTabQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContentModel model = (ContentModel) adapter.getItem(position);
            // Deletes without a confirmation dialog, and only when the tapped item exists.
            if (view.getId() == R.id.iv_delete && mPresenter != null && model != null) {
                mPresenter.deleteProduct(model.id);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The editor receives the tapped product under "product".
            bundle.putParcelable("product", (ContentModel) adapter.getItem(position));
            ProductEditActivity.start(ProductSearchActivity.this, bundle);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    // loadType: 0 = refresh, 1 = load more
    private void searchProduct(int loadType) {
        if (mPresenter != null) {
            mPresenter.searchProducts(mEtInput.getText().toString(), mPage, loadType);
        }
    }

    private void initEvents() {
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a query. Returning false also
            // leaves the action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText())) {
                KeyboardUtils.hideSoftInput(mEtInput);
                mPage = 1;
                searchProduct(IConstants.REFRESH);
            }
            return false;
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onLoadSuccess(List<ContentModel> list, int loadType) {
        // A null result is treated as an empty page.
        if (list == null) list = new ArrayList<>();
        switch (loadType) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh();
                mAdapter.replaceData(list);
                break;
            case IConstants.LOAD_MORE:
                mRefreshLayout.finishLoadMore();
                mAdapter.addData(list);
                break;
            default:
                break;
        }
        // The empty view is attached only when the whole list is empty, for example after a
        // refresh with no matches.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mAdapter.setEmptyView(inflateEmptyView());
        }
        // A page shorter than 12 is taken as the last one. For example, page 3 returning 7 items
        // stops further load more, while exactly 12 allows another request.
        if (list.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View inflateEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_product_library_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_text);
        tvEmpty.setText(R.string.search_empty_hint);
        emptyView.findViewById(R.id.btn_add_product).setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onLoadFailed(String msg, int loadType) {
        showMessage(msg);
        switch (loadType) {
            case IConstants.REFRESH:
                // Passing false marks the refresh or load more as failed. A failed refresh leaves
                // mPage at 1.
                mRefreshLayout.finishRefresh(false);
                break;
            case IConstants.LOAD_MORE:
                mPage -= 1;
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

    @Override
    public void killMyself() {
        finish();
    }

}
