/*
 * Lets the user pick collections from a paged list and submits the choice in one of several ways,
 * chosen by the launch extras. initData reads the extras, builds the toolbar, refresh handlers and
 * list, then triggers a refresh. The presenter returns each page through
 * onCollectionListRetrieveSuccess, which marks rows that were preselected in the "colls" extra.
 * When relating a component, a row tap keeps a single selection tracked by mLastSelectedPos;
 * otherwise taps toggle many rows, counted by mSelectedCount. Done then returns one collection,
 * opens the page detail, posts to a page, returns the selected list or updates a product.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSelectCollectionComponent;
import com.meltetec.shoplnk.mvp.contract.SelectCollectionContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.presenter.SelectCollectionPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SelectCollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @description: 选择集合
 */
public class SelectCollectionActivity extends BaseActivity<SelectCollectionPresenter> implements SelectCollectionContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_collections)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    private SelectCollectionAdapter mCollectionAdapter;
    private List<CollectionModel> mSelectedCollectionList;
    /**
     * Next page to request: reset to 1 on refresh and incremented before each load-more request.
     */
    private int mPage = 1;
    /**
     * Adapter position of the single selected row in component-relate mode, or -1 when nothing is
     * selected; it is shifted when a row is inserted above it.
     */
    private int mLastSelectedPos = -1;
    /**
     * Nonzero sends the selection to the presenter as this product's collections; zero returns the
     * selection to the caller, if none of the earlier Done branches applies.
     */
    private int mProdId;
    /**
     * When greater than zero, Done posts the new selections to this page, and preselected rows are
     * marked as already present so they cannot be toggled.
     */
    private int mPageId;
    /**
     * -1 means no tab index was passed in.
     */
    private int mTabIndex = -1;
    //是否关联组件
    private boolean mIsRelateComponent;
    private int mPageType; //页面类型
    private String mSubtype; //组件类型
    private String mTitle; //组件标题
    /**
     * Counts selected rows in multi-select mode, including rows preselected from the "colls" extra.
     */
    private int mSelectedCount; //选中的数量
    /**
     * Receives the collection created by CollectionEditActivity and inserts it at the top of the
     * list.
     */
    private ActivityResultLauncher<Intent> mIntentActivityResultLauncher;

    /**
     * Copies the given bundle's extras into the intent, so callers supply prod_id, page_id, colls
     * and the other keys read in initData.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectCollectionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectCollectionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new collection goes in at position 0, so an existing single selection moves down one
        // row; e.g. a selection at position 3 becomes 4, and mLastSelectedPos still points at the
        // same collection.
        mIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            final int resultCode = result.getResultCode();
            final Intent data = result.getData();
            if (resultCode == Activity.RESULT_OK && data != null) {
                final CollectionModel collection = data.getParcelableExtra("collection");
                if (collection != null) {
                    mCollectionAdapter.addData(0, collection);
                    if (mLastSelectedPos != -1) {
                        mLastSelectedPos++;
                    }
                }
            }
        });
        // Extras must be read before setupView because the adapter is built with
        // mIsRelateComponent; autoRefresh then requests page 1 through onRefresh.
        initData();
        setupView();
        mRefreshLayout.autoRefresh();
    }

    private void initData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProdId = bundle.getInt("prod_id");
            mPageId = bundle.getInt("page_id");
            // Defaults to -1 when absent, unlike the other ints here, which read as 0 when
            // missing.
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX", -1);
            // Left null when the key is missing, and the matching step in
            // onCollectionListRetrieveSuccess is then skipped.
            if (bundle.containsKey("colls")) {
                mSelectedCollectionList = bundle.getParcelableArrayList("colls");
            }
            mIsRelateComponent = bundle.getBoolean("BUNDLE_COMPONENT_RELATE_COLLECTION");
            mPageType = bundle.getInt("BUNDLE_PAGE_TYPE");
            mSubtype = bundle.getString("subtype");
            mTitle = bundle.getString("title");
        }
    }

    private void setupView() {
        initToolbar();
        initRefresh();
        initRv();
    }

    private void initToolbar() {
        setTitle(R.string.select_collection);
        mToolbarRight.setText(R.string.done);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        // Both callbacks share mPage: refresh resets it to 1 and load more advances it before the
        // request, so the presenter receives the page to fetch.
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

    private void initRv() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The flag sets the adapter's mode and is read only here, so initData must already have
        // set it.
        mCollectionAdapter = new SelectCollectionAdapter(new ArrayList<>(), mIsRelateComponent);
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            final CollectionModel item = (CollectionModel) adapter.getItem(position);

            //已存在的则不操作
            if (item.existed) {
                return;
            }

            // Single-select: tapping a new row selects it and clears the previous one; tapping the
            // selected row again does nothing, so a selection can be moved but not removed.
            if (mIsRelateComponent) {
                if (position != mLastSelectedPos) {
                    item.selected = true;
                    adapter.notifyItemChanged(position);
                    if (mLastSelectedPos != -1) {
                        // The null check covers a previous position for which the adapter returns
                        // no item.
                        final CollectionModel lastCollection = (CollectionModel) adapter.getItem(mLastSelectedPos);
                        if (lastCollection != null) {
                            lastCollection.selected = false;
                            adapter.notifyItemChanged(mLastSelectedPos);
                        }
                    }
                    mLastSelectedPos = position;
                }
            } else {
                // Multi-select: each tap toggles the row and keeps mSelectedCount in step; e.g.
                // two taps on one row leave the count unchanged.
                if (item.selected) {
                    item.selected = false;
                    mSelectedCount--;
                } else {
                    item.selected = true;
                    mSelectedCount++;
                }
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(mCollectionAdapter);
    }

    private void loadNet(int loadMode) {
        // No request is made while the presenter is not injected.
        if (mPresenter != null) {
            mPresenter.getCollectionList(mPage, loadMode);
        }
    }

    @OnClick({R.id.fab_add, R.id.toolbar_right})
    public void onViewClicked(View view) {
        // Uses the result launcher so that the new collection comes back through the callback
        // registered in initData.
        if (view.getId() == R.id.fab_add) { //自定义集合
            final Intent intent = new Intent(this, CollectionEditActivity.class);
            mIntentActivityResultLauncher.launch(intent);
        }

        else if (view.getId() == R.id.toolbar_right) { //提交
            //组件关联集合逻辑
            if (mIsRelateComponent) {
                // Requires a selected row; the chosen model is returned under collection_model and
                // the screen closes.
                if (mLastSelectedPos != -1) {
                    final Intent intent = new Intent();
                    intent.putExtra("collection_model", mCollectionAdapter.getItem(mLastSelectedPos));
                    setResult(Activity.RESULT_OK, intent);
                    killMyself();
                } else {
                    ToastUtils.showShort(R.string.select_collection_hint);
                }

                //关联主页组件集合逻辑
            } else if (mPageType == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_PAGE_TYPE", mPageType);
                bundle.putString("subtype", mSubtype);
                bundle.putString("title", mTitle);
                ArrayList<Integer> collIds = new ArrayList<>();
                // filter works on a copy of the adapter's list, so the loop below sees only
                // selected rows and the adapter keeps all of them.
                final List<CollectionModel> selectedList = new ArrayList<>(mCollectionAdapter.getData());
                CollectionUtils.filter(selectedList, model -> model.selected);
                for (CollectionModel collectionModel : selectedList) { //收集选中集合的 id
                    collIds.add(collectionModel.id);
                }
                bundle.putIntegerArrayList("coll_ids", collIds);
                PageDetailActivity.start(this, bundle);

                            //组件详情页添加集合逻辑
            } else if (mPageId > 0) {
                // This filter runs on the adapter's own list and removes rows that are unselected
                // or already present, so the loop and the request cover only newly chosen
                // collections; the screen closes in onCollectionAddSuccess.
                CollectionUtils.filter(mCollectionAdapter.getData(), model -> model.selected && !model.existed);
                final JSONObject params = new JSONObject();
                JSONArray ids = new JSONArray();
                try {
                    for (CollectionModel collection:mCollectionAdapter.getData()) {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", collection.id);
                        ids.put(jsonObject);

                    }
                    params.put("subtype", mSubtype);
                    params.put("ids", ids);
                    // The body is a JSON object with the subtype and an ids array of objects that
                    // each hold only an id.
                    mPresenter.addCollectionsForPage(mPageId, Utils.createRequestBody(params.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                            //添加页面关联的集合数据，只需要返回集合数据
            } else if(mProdId == 0) {
                // With nothing selected, a hint is shown and the screen stays open.
                if (mSelectedCount == 0) {
                    ToastUtils.showShort(R.string.select_collection_hint);
                } else {
                    // The adapter's list is filtered in place down to the selected rows and
                    // returned to the caller under colls.
                    final Intent intent = new Intent();
                    CollectionUtils.filter(mCollectionAdapter.getData(), model -> model.selected);
                    intent.putParcelableArrayListExtra("colls", (ArrayList<? extends Parcelable>) mCollectionAdapter.getData());
                    setResult(Activity.RESULT_OK, intent);
                    killMyself();
                }

            } else { //编辑商品关联的集合
                // Builds a collections array of id objects and sends it as a UTF-8 JSON body;
                // onUpdateSuccess then returns a list to the caller and closes the screen.
                final JSONObject params = new JSONObject();
                try {
                    final JSONArray collections = new JSONArray();
                    // Filtering in place keeps only selected rows, including those preselected
                    // from colls; with nothing selected the array is empty and the request is
                    // still sent.
                    CollectionUtils.filter(mCollectionAdapter.getData(), model -> model.selected);
                    for (CollectionModel collection:mCollectionAdapter.getData()) {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", collection.id);
                        collections.put(jsonObject);

                    }
                    params.put("collections", collections);
                    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                    RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
                    if (mPresenter != null) {
                        mPresenter.updateCollectionOfProduct(mProdId, mCollectionAdapter.getData(), requestBody);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    /**
     * This method is used to Launch an Activity
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * This method is used for killing yourself
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onCollectionListRetrieveSuccess(List<CollectionModel> list, int loadMode) {
        // A null page is handled as an empty one, so the counting and paging below still run.
        if (null == list) {
            list = new ArrayList<>();
        }
        // A replaced list starts with no selection; preselected rows are counted again below.
        if (loadMode == IConstants.REFRESH) {
            mLastSelectedPos = -1;
            mSelectedCount = 0;
        }
        // Each row whose id matches a preselected collection is marked selected and counted once,
        // because the inner loop stops at the first match; on a page-add screen such rows also
        // become existed, so taps ignore them and Done leaves them out.
        if (!CollectionUtils.isEmpty(mSelectedCollectionList)) {
            for (CollectionModel collection:list) {
                for (CollectionModel selectedCollection:mSelectedCollectionList) {
                    if (collection.id == selectedCollection.id) {
                        collection.selected = true;
                        mSelectedCount++;
                        //如果是添加到组件详情，则标记视图添加进状态
                        if (mPageId > 0) {
                            collection.existed = true;
                        }
                        break;
                    }
                }
            }
        }
        if (loadMode == IConstants.REFRESH) {
            // A page shorter than 12 rows ends paging; e.g. a refresh that returns 7 rows disables
            // load more, while exactly 12 rows keeps it enabled.
            if (list.size() < 12) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishRefresh();
            }
            mCollectionAdapter.replaceData(list);
        } else if (loadMode == IConstants.LOAD_MORE) {
            if (list.size() < 12) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            // Load-more rows are appended after the current ones, so mLastSelectedPos stays valid.
            mCollectionAdapter.addData(list);
        }

        // The add button is hidden while the list is empty, since the empty view offers its own
        // way to create a collection.
        if (CollectionUtils.isEmpty(mCollectionAdapter.getData())) {
            mCollectionAdapter.setEmptyView(inflateEmptyView());
            mFabAdd.setVisibility(View.GONE);
        } else {
            mFabAdd.setVisibility(View.VISIBLE);
        }
    }

    private View inflateEmptyView() {
        final View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_collection_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        View emptyRetryView = emptyView.findViewById(R.id.empty_retry_view);
        // Opened without the result launcher, so its result does not reach the callback registered
        // in initData.
        emptyRetryView.setOnClickListener(v -> ArmsUtils.startActivity(CollectionEditActivity.class));
        return emptyView;
    }

    @Override
    public void onUpdateSuccess(List<CollectionModel> selectedList) {
        final Intent intent = new Intent();
        intent.putParcelableArrayListExtra("colls", (ArrayList<? extends Parcelable>) selectedList);
        setResult(Activity.RESULT_OK, intent);
        killMyself();
    }

    /**
     * Posts string-tagged EventBus events so other screens reload, the site_changed event only
     * when a tab index was passed, then returns the components under colls and closes.
     */
    @Override
    public void onCollectionAddSuccess(List<ComponentModel> componentModels) {
        //先刷新已有的列表
        EventBus.getDefault().post("", "refresh_page_list");
        EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        if (mTabIndex != -1) {
            // The tab index is sent as a string payload.
            EventBus.getDefault().post(String.valueOf(mTabIndex), "site_changed");
        }
        final Intent intent = new Intent();
        intent.putExtra("colls", (ArrayList<ComponentModel>) componentModels);
        setResult(RESULT_OK, intent);
        killMyself();
    }
}
