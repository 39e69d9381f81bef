/*
 * Lists templates in a two-column grid with pull-to-refresh and paged loading through the injected
 * presenter. A refresh resets mPage to 1 and replaces the rows; loading more increments mPage and
 * appends, and a failed load-more steps mPage back so the next attempt asks for the same page. A
 * page with fewer than 12 items ends further loading. Tapping a template opens a preview popup for
 * it.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerTemplateComponent;
import com.meltetec.shoplnk.mvp.contract.TemplateContract;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;
import com.meltetec.shoplnk.mvp.presenter.TemplatePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.TemplateQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.TemplatePreviewPpw;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends BaseFragment<TemplatePresenter> implements TemplateContract.View {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_templates)
    RecyclerView mRecyclerView;
    private TemplateQuickAdapter mAdapter;

    /**
     * 1-based number of the last page requested; changed only by the refresh and load-more
     * callbacks and rolled back on a failed load-more.
     */
    private int mPage = 1;

    public static TemplateFragment newInstance() {
        return new TemplateFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTemplateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_template, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener and adapter are set up before autoRefresh, whose refresh callback issues
        // the first request for page 1 and whose result lands in the adapter.
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        mToolbarBack.setVisibility(View.GONE);
        mToolbarTitle.setText(R.string.templates);
    }

    private void initRefreshLayout() {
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

    // dir: 0 for a refresh, 1 for loading the next page
    private void loadNet(int dir) {
        // The caller has already updated mPage, so this asks for the page just chosen; dir comes
        // back in onLoadSuccess or onLoadFailed to pick how the result is applied.
        mPresenter.getTemplateList(mPage, 1, dir);
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getContext(), 2));
        mAdapter = new TemplateQuickAdapter(new ArrayList<>());
        // isFirstOnly(false) makes items scale in each time they are bound, not only on first
        // appearance.
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.isFirstOnly(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's item is cast to TemplateBean and shown in a preview popup.
            new XPopup.Builder(getContext())
                    .asCustom(new TemplatePreviewPpw(getContext(), (TemplateBean) adapter.getItem(position)))
                    .show();
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(14f), SizeUtils.dp2px(14f)));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLoadSuccess(List<TemplateBean> data, int dir) {
        // A null result is treated as an empty page, so a refresh clears the grid and the size
        // check below ends paging.
        if (data == null) {
            data = new ArrayList<>();
        }
        switch (dir) {
            case IConstants.REFRESH:
                mAdapter.replaceData(data);
                mRefreshLayout.finishRefresh();
                break;
            case IConstants.LOAD_MORE:
                mAdapter.addData(data);
                mRefreshLayout.finishLoadMore();
                break;
        }
        // The check runs for both refresh and load-more: a page returning 5 items turns off
        // further load-more, while exactly 12 leaves it on.
        if (data.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailed(String msg, int dir) {
        showMessage(msg);
        switch (dir) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case IConstants.LOAD_MORE:
                // Undoes the increment from onLoadMore so a retry requests the same page: a failed
                // page 3 leaves mPage at 2.
                mPage--;
                mRefreshLayout.finishLoadMore(false);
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
}
