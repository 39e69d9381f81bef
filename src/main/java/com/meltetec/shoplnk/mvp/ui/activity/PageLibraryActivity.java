/*
 * Lists a link's pages in pages of 12 with pull-to-refresh and load-more, and lets the user pick
 * one page either to connect to a tab or, in relate mode, to return to the caller. Extras read in
 * initDatas give the link, the tab and the tab's current page. Every onResume reloads from page 1,
 * and the presenter answers through onLoadSuccess or onLoadFailed. Those callbacks keep mPage, the
 * single selected row index and the Done button in step. Row buttons preview, edit or delete a
 * page, and a successful delete either removes the row or closes the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerPageLibraryComponent;
import com.meltetec.shoplnk.mvp.contract.PageLibraryContract;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.PageLibraryPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.PageLibQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.AddPageBotPopup;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PageLibraryActivity extends BaseActivity<PageLibraryPresenter> implements PageLibraryContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private LoadingDialog mLoadingDialog;
    /**
     * 1-based number of the next list page to request; load-more increments it and every refresh
     * resets it to 1.
     */
    private int mPage = 1;
    private PageLibQuickAdapter mAdapter;
    private String mLinkId;
    private int mTabId;
    /**
     * Id of the page to connect. It starts as the tab's current page from the pid extra and
     * follows each row tap, and onLoadSuccess uses it to re-select that row after a reload.
     */
    private int mPageId;
    /**
     * Copy of the tab's page id at entry that never changes; deleting that page closes this screen
     * instead of removing a row.
     */
    private int mTabPageId;
    private int mPart;
    /**
     * Adapter position of the single selected row, or -1 for none; each reset to -1 also disables
     * Done.
     */
    private int mLastSelectedPos = -1;
    /**
     * Makes the first onResume use autoRefresh, which plays the refresh animation and fires
     * onRefresh; later resumes reload page 1 directly.
     */
    private boolean isFirstEnter = true;
    /**
     * When true, Done returns the chosen PageModel as the activity result instead of connecting
     * it.
     */
    private boolean mIsRelateComponent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPageLibraryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_library;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initDatas runs before the list is set up, so the link and tab ids exist by the first
        // load in onResume.
        initToolbar();
        initDatas();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initToolbar() {
        setTitle(R.string.select_from_page_library);

        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setEnabled(false);
        mToolbarRight.setText(R.string.done);
    }

    private void initDatas() {
        // Without extras every id stays 0 and mLinkId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            // site_type is passed through to every list request as mPart.
            mPart = bundle.getInt("site_type");
            mTabId = bundle.getInt("id");
            mPageId = bundle.getInt("pid");
            mTabPageId = mPageId;
            mIsRelateComponent = bundle.getBoolean("BUNDLE_COMPONENT_RELATE_PAGE");
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; onLoadFailed lowers it again if
                // the load fails.
                mPage++;
                loadData(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                loadData(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new PageLibQuickAdapter(new ArrayList<>());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PageModel item = (PageModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_preview:
                    PagePreviewActivity.start(this, item);
                    break;
                case R.id.iv_edit:
                    // Both edit screens receive the page id under page_id; link pages also get
                    // their URL and other pages their type.
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_id", item.id);
                    // type 1 is a link page
                    if (item.type == 1) {
                        bundle.putString("link_url", item.link);
                        PageLinkEditActivity.start(this, bundle);
                    } else {
                        bundle.putInt("BUNDLE_PAGE_TYPE", item.type);
                        PageDetailActivity.start(this, bundle);
                    }
                    break;
                case R.id.iv_delete:
                    // The page's id comes back so onPageDeleteSuccess can find and remove its
                    // current row.
                    new XPopup.Builder(this)
                            .asConfirm(getString(R.string.delete_page), getString(R.string.delete_page_prompt), getString(R.string.cancel), getString(R.string.delete), () -> mPresenter.deletePage(item.id, item.type), null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: tapping a new row marks it, records its id in mPageId and clears
            // the old row. For example, with row 2 selected, a tap on row 5 turns 5 on and 2 off
            // and sets mLastSelectedPos to 5. Tapping the already selected row only re-enables
            // Done.
            if (position != mLastSelectedPos) {
                PageModel model = (PageModel) adapter.getItem(position);
                model.selected = true;
                mPageId = model.id;
                adapter.notifyItemChanged(position);
                // The old row is cleared only when an item still exists at its position.
                if (mLastSelectedPos != -1 && adapter.getItem(mLastSelectedPos) != null) {
                    ((PageModel) adapter.getItem(mLastSelectedPos)).selected = false;
                    adapter.notifyItemChanged(mLastSelectedPos);
                }
                mLastSelectedPos = position;
            }
            mToolbarRight.setEnabled(true);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData(int loadType) {
        // The page size 12 here must match the check in onLoadSuccess that decides whether more
        // data exists.
        mPresenter.getPageList(mLinkId, mPage, 12, mPart, loadType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstEnter) {
            mRefreshLayout.autoRefresh();
            isFirstEnter = false;
        } else {
            // Returning from the edit or add screens reloads the first page, so changes made there
            // appear in the list.
            mPage = 1;
            loadData(IConstants.REFRESH);
        }
    }

    @OnClick({R.id.toolbar_right, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // The position is the row tapped in the list or the one re-found after a reload.
                PageModel selectedItem = mAdapter.getItem(mLastSelectedPos);
                // In relate mode the selection goes back to the caller under page_model and
                // nothing is connected.
                if (mIsRelateComponent) {
                    Intent intent = new Intent();
                    intent.putExtra("page_model", selectedItem);
                    setResult(RESULT_OK, intent);
                    killMyself();
                    return;
                }
                // A page already attached to a different tab (tab id above 0 and not mTabId) needs
                // confirmation before connectPage moves it; a page with no tab or on this tab
                // connects at once.
                if (selectedItem != null && selectedItem.tab != null && selectedItem.tab.id > 0 && selectedItem.tab.id != mTabId) {
                    new XPopup.Builder(this)
                            .asConfirm(null, getString(R.string.page_reconnected_hint), getString(R.string.cancel), getString(R.string._continue), () -> mPresenter.connectPage(mLinkId, mTabId, mPageId), null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                } else {
                    // connectPage sends mPageId, which is set together with the selection.
                    mPresenter.connectPage(mLinkId, mTabId, mPageId);
                }
                break;
            case R.id.fab:
                displayAddPagePopup();
                break;
            default:
                break;
        }
    }

    private void displayAddPagePopup() {
        new XPopup.Builder(this)
                .asCustom(new AddPageBotPopup(this))
                .show();
    }

    @Override
    public void onLoadSuccess(List<PageModel> onePage, int loadType) {
        // A refresh replaces the list and drops the selection and Done state; load-more appends
        // and keeps them.
        switch (loadType) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh();
                mAdapter.replaceData(onePage);
                mLastSelectedPos = -1;
                mToolbarRight.setEnabled(false);
                break;
            case IConstants.LOAD_MORE:
                mRefreshLayout.finishLoadMore();
                mAdapter.addData(onePage);
                break;
        }

        // The row whose id equals mPageId is marked again, so the tab's current page or the last
        // tapped page stays selected across reloads and appended pages; the scan stops at the
        // first match.
        if (!CollectionUtils.isEmpty(mAdapter.getData())) {
            for (PageModel pageModel : mAdapter.getData()) {
                if (pageModel.id == mPageId) {
                    pageModel.selected = true;
                    mLastSelectedPos = mAdapter.getData().indexOf(pageModel);
                    mAdapter.notifyItemChanged(mLastSelectedPos);
                    mToolbarRight.setEnabled(true);
                    break;
                }
            }
        } else {
            // An empty list shows a placeholder that opens the add-page popup when tapped.
            mAdapter.setEmptyView(inflateEmptyView());
        }

        // A short page ends paging. For example, 30 pages arrive as 12, 12 and 6, and the third
        // load stops load-more; with exactly 24 pages, one further empty load is needed before it
        // stops.
        if (onePage.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View inflateEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_product_library_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        view.setOnClickListener(v -> displayAddPagePopup());
        return view;
    }

    @Override
    public void onLoadFailed(String errorMessage, int loadType) {
        showMessage(errorMessage);
        if (loadType == IConstants.REFRESH) {
            mRefreshLayout.finishRefresh(false);
        } else if (loadType == IConstants.LOAD_MORE) {
            // The failed page number is rolled back so the next load-more asks for the same page
            // again; for example, a failed request for page 3 leaves mPage at 2.
            mPage--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onPageDeleteSuccess(int pageId) {
        // Deleting the page the tab was opened with closes any PageDetailActivity and this screen
        // rather than updating the list.
        if (pageId == mTabPageId) {
            ActivityUtils.finishActivity(PageDetailActivity.class);
            killMyself();
        } else {
            for (PageModel model : mAdapter.getData()) {
                if (model.id == pageId) {
                    int pos = mAdapter.getData().indexOf(model);
                    mAdapter.remove(pos);
                    // The selection index is kept in step with the removed row; for example,
                    // selection 4 with row 1 removed becomes 3. Removing the selected row clears
                    // the selection and disables Done.
                    if (pos == mLastSelectedPos) {
                        mLastSelectedPos = -1;
                        mToolbarRight.setEnabled(false);
                    } else if (pos < mLastSelectedPos) {
                        mLastSelectedPos--;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and it is not shown while the activity is
        // finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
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

    /**
     * An edited product (posted as ProductEdit has it) can change the pages that show it, so the
     * list is reloaded.
     */
    @Subscriber(tag = "edit_product")
    public void onEditPageEvent(ContentModel model) {
        // The site_changed post carries no data of its own; subscribers act on the tag alone.
        EventBus.getDefault().post("", "site_changed");
        mPage = 1;
        loadData(IConstants.REFRESH);
    }
}
