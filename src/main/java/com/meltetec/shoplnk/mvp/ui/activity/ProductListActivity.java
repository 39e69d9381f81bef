/*
 * Shows and edits an ordered list of products that belongs either to a collection or to a page
 * component. The mode depends on whether the launching intent carries a "data" ComponentModel. In
 * collection mode the list pages in from the presenter through the refresh layout, and a page of
 * 12 items counts as full. In component mode the list comes from the model's subs and paging is
 * off. Row deletes, drag reorders, component deletion and additions from ProductLibraryActivity go
 * out through the presenter or an activity-result launcher. Results come back through the
 * ProductListContract.View callbacks, which update the adapter and post EventBus tags so other
 * screens refresh.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductListComponent;
import com.meltetec.shoplnk.mvp.contract.ProductListContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.ProductListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProdListAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ProductListActivity extends BaseActivity<ProductListPresenter> implements ProductListContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_products)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;
    /**
     * The last page that loaded successfully. A refresh resets it to 1, and it grows only when a
     * load-more result arrives.
     */
    private int mPage = 1;
    /**
     * Stays null unless a component model is passed, in which case it is that model's subs; it is
     * the adapter's initial data.
     */
    private List<ContentModel> mProductList;
    private ProdListAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private ActivityResultLauncher<Intent> mActivityResultLauncher;
    private String mLinkId;
    private int mPageId;
    private int mComponentId;
    /**
     * True when a "data" ComponentModel was passed. It selects the component remove call and skips
     * the automatic first load.
     */
    private boolean mIsProductComponent;
    private ComponentModel mComponentModel;
    /**
     * Stays 0 when the screen is not opened for a collection; the adapter receives mCollectionId
     * == 0 as its second argument.
     */
    private int mCollectionId;
    private int mTabIndex;
    /**
     * A value of 2 makes the component success callbacks post TAG_PAGE_CHANGED instead of
     * site_changed.
     */
    private int mFrom;

    /**
     * 从收藏夹跳转
     */
    public static void start(Context context, int collectionId) {
        Intent intent = new Intent(context, ProductListActivity.class);
        // Only the collection id is passed, so initData leaves the component fields at 0 or null
        // and the screen runs in collection mode.
        intent.putExtra("BUNDLE_COLLECTION_ID", collectionId);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerProductListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered during creation because AndroidX requires activity-result launchers to be
        // registered before the activity starts. The callback appends the products the library
        // screen returns under "products" and shows the add button again.
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    ArrayList<ContentModel> products = data.getParcelableArrayListExtra("products");
                    if (!CollectionUtils.isEmpty(products)) {
                        mAdapter.addData(products);
                        mFabAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // initData must run before setupView because initRv builds the adapter from mProductList
        // and checks mComponentId.
        initData();
        setupView();

        // Component lists arrive with the intent, so only collection mode fetches a first page;
        // autoRefresh ends up in onRefresh.
        if (!mIsProductComponent) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initData() {
        // Missing int extras read as 0, so the id, tab and from fields default to 0.
        Bundle param = getIntent().getExtras();
        if (param != null) {
            mLinkId = param.getString("link_id");
            mPageId = param.getInt("page_id");
            mCollectionId = param.getInt("BUNDLE_COLLECTION_ID");
            mComponentId = param.getInt("BUNDLE_COMPONENT_ID");
            mTabIndex = param.getInt("BUNDLE_TAB_INDEX");
            mFrom = param.getInt("from");
            mComponentModel = param.getParcelable("data");
            if (mComponentModel != null) {
                mIsProductComponent = true;
                mProductList = mComponentModel.subs;
                // Paging is turned off because all of the component's products are already in the
                // model.
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    private void setupView() {
        setTitle(R.string.product_list);
        initRefresh();
        initRv();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and mPage is advanced only when it loads. Type 1 tells
                // onLoadSuccess to append.
                loadNet(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loadNet so a refresh always requests page 1, whatever was loaded
                // before.
                ProductListActivity.this.mPage = 1;
                loadNet(IConstants.REFRESH);
            }
        });
    }

    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ProdListAdapter(mProductList, mCollectionId == 0);
        // The delete-content footer appears only when a component id above 0 was passed.
        if (mComponentId > 0) {
            mAdapter.addFooterView(inflateFooterView());
        }
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // The product's id comes back so the success callback removes its current row.
                ContentModel contentModel = (ContentModel) adapter.getItem(position);
                // Confirming calls the component or the collection remove, depending on the mode;
                // cancelling does nothing because no cancel listener is given.
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_product),
                                getString(R.string.remove_product_from_collection), () -> {
                                    if (mIsProductComponent) {
                                        mPresenter.removeProductFromComponent(mLinkId, mPageId, contentModel.id);
                                    } else {
                                        mPresenter.removeProductFromCollection(mCollectionId, contentModel.id);
                                    }
                                }, null)
                        .setConfirmText(getString(R.string.delete))
                        .setCancelText(getString(R.string.cancel))
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Lifts the row while it is dragged or swiped; clearView drops it back to 0 when
                // the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setTranslationZ(30);
                }

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setTranslationZ(0);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging starts only from the iv_drag handle, and false turns off starting a drag by
        // long press.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, false);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After a drop, the adapter's whole current order is sent, not just the moved row.
                // For example, rows with ids 7, 3 and 9 give
                // {"subs":[{"id":7},{"id":3},{"id":9}]}.
                mAdapter.notifyDataSetChanged();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    List<ContentModel> contentModels = mAdapter.getData();
                    for (ContentModel contentModel : contentModels) {
                        JSONObject object = new JSONObject();
                        object.put("id", contentModel.id);
                        jsonArray.put(object);
                    }
                    jsonObject.put("subs", jsonArray);
                    mPresenter.orderProducts(mLinkId, mPageId, mComponentId, Utils.createRequestBody(jsonObject.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadNet(int type) {
        if (mPresenter != null) {
            // A load-more asks for mPage + 1 without changing mPage. For example, with page 2
            // loaded it requests page 3, and mPage becomes 3 only in onLoadSuccess, so a failed
            // load-more retries the same page. Nothing is requested before the presenter is
            // injected.
            mPresenter.getProductList(mCollectionId, type == IConstants.LOAD_MORE ? mPage + 1 : mPage, type);
        }
    }

    private View inflateFooterView() {
        // Inflating against the parent with attachToRoot false gives the footer the parent's
        // layout params without adding it there; the adapter adds it.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_delete_content_footer_view, (ViewGroup) mRecyclerView.getParent(), false);
        footerView.findViewById(R.id.btn_delete_content).setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt), getString(R.string.cancel),
                            getString(R.string.delete), () -> {
                                if (mPresenter != null) {
                                    mPresenter.deleteComponent(mLinkId, mPageId, mComponentId);
                                }
                            }, null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        });
        return footerView;
    }

    @OnClick(R.id.fab_add)
    public void onViewClicked() {
        selectProduct();
    }

    private void selectProduct() {
        // Every id this screen was opened with is forwarded, including the component model, so the
        // library screen works on the same collection or component. Its result returns through
        // mActivityResultLauncher.
        Bundle param = new Bundle();
        param.putString("link_id", mLinkId);
        param.putInt("page_id", mPageId);
        param.putInt("BUNDLE_COMPONENT_ID", mComponentId);
        param.putInt("BUNDLE_COLLECTION_ID", mCollectionId);
        param.putInt("BUNDLE_TAB_INDEX", mTabIndex);
        param.putInt("from", mFrom);
        param.putParcelable("data", mComponentModel);
        Intent intent = new Intent(this, ProductLibraryActivity.class);
        intent.putExtras(param);
        mActivityResultLauncher.launch(intent);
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
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here instead of silently starting nothing.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onLoadSuccess(List<ContentModel> list, int type) {
        // A null result is treated as an empty page, so it ends paging and can bring up the empty
        // view.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (type == IConstants.REFRESH) {
            // A page shorter than 12 counts as the last one. For example, 12 items leave load-more
            // on, while 5 items mark no more data.
            if (list.size() < 12) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishRefresh();
            }
            // Replacing the data drops rows from any earlier pages.
            mAdapter.replaceData(list);
        } else if (type == IConstants.LOAD_MORE) {
            // The requested page, mPage + 1, has loaded, so mPage now matches it.
            mPage++;
            if (list.size() < 12) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            mAdapter.addData(list);
        }
        // This runs for both load types. An empty adapter hides the add button because the empty
        // view carries its own add button.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mAdapter.setEmptyView(inflateEmptyView());
            mFabAdd.setVisibility(View.GONE);
        }
    }

    private View inflateEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_product_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        View btn = view.findViewById(R.id.btn_add_product);
        btn.setOnClickListener(v -> {
            selectProduct();
        });
        return view;
    }

    @Override
    public void onLoadFailed(String msg) {
        // Both finish calls are made because the callback does not say which kind of load failed;
        // false marks the load as failed, and msg is not shown.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void fromCollectionRemoveSuccess(int productId) {
        // Listeners on REFRESH_COLLECTION_LIST are notified before the local row is removed.
        EventBus.getDefault().post("", "REFRESH_COLLECTION_LIST");
        // Only the first row with that id is removed. The loop breaks at once because continuing a
        // for-each after removing from its list would throw ConcurrentModificationException.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == productId) {
                mAdapter.getData().remove(model);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            // A collection left empty closes the screen, while an empty component keeps it open
            // and only hides the add button.
            killMyself();
        }
    }

    @Override
    public void onComponentDeleteSuccess() {
        // With mFrom 2 the tag is TAG_PAGE_CHANGED. Otherwise site_changed carries the tab index
        // as a string, or an empty string when mPageId is 0.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId == 0 ? "" : String.valueOf(mTabIndex), "site_changed");
        }
        killMyself();
    }

    @Override
    public void fromComponentRemoveSuccess(int productId) {
        // The same tags as in onComponentDeleteSuccess, chosen by mFrom and mPageId.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId == 0 ? "" : String.valueOf(mTabIndex), "site_changed");
        }
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == productId) {
                mAdapter.getData().remove(model);
                break;
            }
        }
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mFabAdd.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductOrderSuccess() {
        // The adapter already holds the new order from the drag, so only the change tags are
        // posted and nothing is reloaded.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId == 0 ? "" : String.valueOf(mTabIndex), "site_changed");
        }
    }
}
