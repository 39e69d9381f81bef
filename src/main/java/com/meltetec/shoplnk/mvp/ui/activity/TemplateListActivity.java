/*
 * Pages through the templates of one site type, fetched by the presenter, into a two-column grid
 * with pull-to-refresh and load-more. mPage is the shared state: a refresh resets it to 1,
 * load-more increments it before the request, and a failed load-more takes the increment back so
 * the same page is asked for again. Results come back through onLoadSuccess and onLoadFailed
 * together with the direction that was passed in, and that direction decides whether the data
 * replaces the grid or extends it. A tapped template opens a preview popup, which carries the site
 * id when there is one.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerTemplateListComponent;
import com.meltetec.shoplnk.mvp.contract.TemplateListContract;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;
import com.meltetec.shoplnk.mvp.presenter.TemplateListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.TemplateQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.TemplatePreviewPpw;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Templates of one site type in a two-column grid. Without "link_id" a tapped template creates a
 * new site; with it the template is applied to that site, whose current "theme_id" is marked.
 */
public class TemplateListActivity extends BaseActivity<TemplateListPresenter> implements TemplateListContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private TemplateQuickAdapter mAdapter;
    private String mLinkId;
    /**
     * Site type filter sent with every page request; 0 if the extra is absent.
     */
    private int mSiteType;
    /**
     * Id of the site's current template; 0 means no template is marked.
     */
    private int mThemeId;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int mPage = 1;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TemplateListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTemplateListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_template_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.templates);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mSiteType = bundle.getInt("site_type");
            mThemeId = bundle.getInt("theme_id");
        }
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onLoadFailed undoes it if the load fails.
                mPage++;
                loadNet(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                loadNet(IConstants.REFRESH);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_templates);
        // Two columns.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(this, 2));
        mAdapter = new TemplateQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TemplateBean bean = (TemplateBean) adapter.getItem(position);
            // isEmpty treats a null and an empty link_id the same way: both open the preview in
            // new-site mode.
            new XPopup.Builder(this)
                    .asCustom(TextUtils.isEmpty(mLinkId) ? new TemplatePreviewPpw(this, bean) : new TemplatePreviewPpw(this, bean, mLinkId))
                    .show();
        });
        recyclerView.setAdapter(mAdapter);
        // 14dp spacing, converted to pixels, for both the horizontal and vertical gaps.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(14f), SizeUtils.dp2px(14f)));
        // Triggers onRefresh, so the first page loads through the same path as a pull.
        mRefreshLayout.autoRefresh();
    }

    // dir: 0 for a refresh, 1 for the next page
    private void loadNet(int dir) {
        // Requests made before injection or after the presenter is gone are skipped; mPage keeps
        // its value.
        if (mPresenter != null) {
            mPresenter.getTemplateList(mPage, mSiteType, dir);
        }
    }

    @Override
    public void onLoadSuccess(List<TemplateBean> data, int dir) {
        // A null result is handled as an empty page, which also ends loading more below.
        if (data == null) data = new ArrayList<>();
        for (TemplateBean bean : data) {
            // Sets the flag on every item, which also clears it on items that do not match.
            // Example: theme 7 marks only the template with id 7; theme 0 marks none, even a
            // template whose id is 0.
            bean.current = mThemeId != 0 && bean.id == mThemeId;
        }
        // A refresh replaces the grid; a load-more appends to it.
        if (dir == IConstants.REFRESH) {
            mRefreshLayout.finishRefresh();
            mAdapter.replaceData(data);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(data);
        }
        // A page shorter than 12 items is taken as the last one. Example: page 1 returns 12 items
        // and load-more stays on; page 2 returns 5 and load-more stops.
        if (data.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailed(String msg, int dir) {
        showMessage(msg);
        if (dir == IConstants.REFRESH) {
            mRefreshLayout.finishRefresh(false);
        } else {
            // Takes back the increment from onLoadMore so the next load-more asks for the same
            // page again; a failed refresh leaves mPage at 1.
            mPage--;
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

    @Override
    public void killMyself() {
        finish();
    }
}
