/*
 * Shows the pages of one link as a list loaded twelve at a time, with pull-to-refresh and
 * load-more. Each row can be deleted, edited, previewed or disconnected from a related item. The
 * refresh layout listener sets mPage and calls loadData. onLoadSuccess and onLoadFailed receive
 * the same load type, so the matching finish call runs. Deletes and disconnects go through the
 * presenter; onPageDeleteSuccess and onPageDisconnectSuccess then patch the adapter. Events tagged
 * "edit_product" and "refresh_page_list" reload from page one, and disconnects and product edits
 * also post "site_changed" with an empty sender.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerShopPageComponent;
import com.meltetec.shoplnk.mvp.contract.ShopPageContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.ShopPagePresenter;
import com.meltetec.shoplnk.mvp.ui.activity.PageDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PagePreviewActivity;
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

public class ShopPageFragment extends BaseFragment<ShopPagePresenter> implements ShopPageContract.View {

    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PageLibQuickAdapter mAdapter;
    /**
     * Value of the "site_type" argument, passed unchanged to every page list request.
     */
    private int mPart;
    /**
     * One-based number of the page to request next: refresh resets it to 1, load more adds one,
     * and a failed load more takes one back.
     */
    private int mPage = 1;
    private String mLinkId;
    private LoadingDialog mLoadingDialog;
    /**
     * Page id from the "pid" argument; it stays 0 when absent. Deleting the page with this id
     * closes the page detail screen and the host.
     */
    private int mPageId;

    public static ShopPageFragment newInstance(Bundle bundle) {
        ShopPageFragment fragment = new ShopPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerShopPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener must be set before autoRefresh, which fires onRefresh to load the first
        // page.
        initRefreshLayout();
        initRecyclerView();
        initDatas();
        mRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadData(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadData(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//remove change animation
        // The callback gets a related item and a row position. The request carries the page id at
        // that position plus the related item's id and type, and onPageDisconnectSuccess uses that
        // position to patch the row.
        mAdapter = new PageLibQuickAdapter(new ArrayList<>(), true, (model, position) -> mPresenter.disconnectPage(mAdapter.getItem(position).id, model.id, model.type, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PageModel item = (PageModel) adapter.getItem(position);
            switch (view.getId()) {
                // Asks for confirmation first; the row is removed later in onPageDeleteSuccess.
                case R.id.iv_delete:
                    new XPopup.Builder(mContext)
                            .asConfirm(getString(R.string.delete_page), getString(R.string.delete_page_prompt), getString(R.string.cancel), getString(R.string.delete),
                                    () -> mPresenter.deletePage(item.id, item.type), null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                    break;
                case R.id.iv_edit: {
                    // Link pages (type 1) open the URL editor with their link; every other type
                    // opens the detail editor with its type.
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_id", item.id);
                    if (item.type == 1) {//link page
                        bundle.putString("link_url", item.link);
                        PageLinkEditActivity.start(mContext, bundle);
                    } else {
                        bundle.putInt("BUNDLE_PAGE_TYPE", item.type);
                        PageDetailActivity.start(mContext, bundle);
                    }
                }
                    break;
                case R.id.iv_preview:
                    PagePreviewActivity.start(mContext, item);
                    break;
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initDatas() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mLinkId = arguments.getString("link_id");
            mPart = arguments.getInt("site_type");
            mPageId = arguments.getInt("pid");
        }
    }

    // loadType: 0 = refresh, 1 = load more
    private void loadData(int loadType) {
        // Requests page mPage with 12 rows; onLoadSuccess compares the reply against the same 12
        // to detect the last page.
        mPresenter.getPageList(mLinkId, mPage, 12, mPart, loadType);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        displayAddPagePopup();
    }

    private void displayAddPagePopup() {
        new XPopup.Builder(mContext)
                .asCustom(new AddPageBotPopup(mContext))
                .show();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!isDetached()) {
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
    public void onLoadSuccess(List<PageModel> data, int loadType) {
        // Refresh replaces the rows and load more appends them; each one finishes only its own
        // indicator.
        switch (loadType) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh();
                mAdapter.replaceData(data);
                break;
            case IConstants.LOAD_MORE:
                mRefreshLayout.finishLoadMore();
                mAdapter.addData(data);
                break;
        }
        // The empty view is attached when no rows remain after a load.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mAdapter.setEmptyView(inflateEmptyView());
        }
        // A short reply ends paging. With 12 rows per request, a reply of 7 marks no more data.
        // Exactly 12 leaves load more enabled, even if the next page then comes back empty.
        if (data.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View inflateEmptyView() {
        // Inflated with the recycler view's parent for layout params; tapping anywhere on it opens
        // the same add-page popup as the fab.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_library_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(v -> {
            displayAddPagePopup();
        });
        return emptyView;
    }

    @Override
    public void onLoadFailed(String msg, int loadType) {
        showMessage(msg);
        // A failed load more undoes its increment. For example, after pages 1 and 2, a failed
        // request for page 3 puts mPage back to 2, so the next pull asks for 3 again. A failed
        // refresh leaves mPage at 1.
        if (loadType == IConstants.REFRESH) {
            mRefreshLayout.finishRefresh(false);
        } else if (loadType == IConstants.LOAD_MORE) {
            mPage--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onPageDeleteSuccess(int pageId) {
        // Deleting the page this screen was opened for closes PageDetailActivity and the host
        // activity. Otherwise the first row with the matching id is removed.
        if (pageId == mPageId) {
            ActivityUtils.finishActivity(PageDetailActivity.class);
            killMyself();
        } else {
            for (PageModel model : mAdapter.getData()) {
                if (model.id == pageId) {
                    mAdapter.remove(mAdapter.getData().indexOf(model));
                    break;
                }
            }
        }
    }

    @Override
    public void onPageDisconnectSuccess(int relateId, int position) {
        // Posted with an empty sender, so ShopMenuFragment, which ignores only its own TAG,
        // reloads its link detail.
        EventBus.getDefault().post("", "site_changed");
        PageModel item = mAdapter.getItem(position);
        // Removes the first related item with the given id from the row's relates list, then
        // redraws the row. A null or empty list just redraws it.
        if (!CollectionUtils.isEmpty(item.relates)) {
            for (ComponentModel model : item.relates) {
                if (model.id == relateId) {
                    item.relates.remove(model);
                    break;
                }
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    @Subscriber(tag = "edit_product")
    public void onEditPageEvent(ContentModel model) {
        // Passes the edit on as a site change with an empty sender, then reloads page one directly
        // instead of through autoRefresh.
        EventBus.getDefault().post("", "site_changed");
        // An edited product (posted as ProductEdit has it) can change the pages that show it.
        mPage = 1;
        loadData(IConstants.REFRESH);
    }

    @Subscriber(tag = "refresh_page_list")
    public void onRefreshPageList(String from) {
        // Reloads page one directly instead of through autoRefresh, so no pull animation plays;
        // onLoadSuccess still replaces the rows.
        mPage = 1;
        loadData(IConstants.REFRESH);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
