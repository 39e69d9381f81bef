/*
 * Lets the user pick products from a paged, searchable list and send the choice on: into a
 * collection, into a page component, or back to the caller as a result. Intent extras read at
 * start choose the mode, the adapter row style, and whether selection is single or multiple.
 * Pull-to-refresh, load-more and the search box all go through the presenter, whose callbacks fill
 * the adapter. Pressing Done hands the selection to the presenter, and its success callbacks set
 * the activity result, post EventBus events and finish. Product edits and deletions arrive as
 * tagged events that patch the list in place.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductLibraryComponent;
import com.meltetec.shoplnk.mvp.contract.ProductLibraryContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.ProductLibraryPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProdLibQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectProductTypePpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Display product list
 */
public class ProductLibraryActivity extends BaseActivity<ProductLibraryPresenter> implements ProductLibraryContract.View {

    @BindView(R.id.rv_products)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    private ProdLibQuickAdapter mAdapter;
    /**
     * Number of products marked in multiple-select mode. It is checked against mMaxCount and reset
     * whenever a refresh replaces the list.
     */
    private int mSelectedCount;
    private int mPage = 1;
    /**
     * Upper bound for multiple selection. initDatas lowers it by the size of the caller's list so
     * that both together stay within 20.
     */
    private int mMaxCount = 20;
    private ArrayList<ContentModel> mProducts; // the caller's products, which the chosen ones join
    private String mSubtype;
    private int mCid;
    private int mPageId;
    private int mTabIndex;
    private String mKeyword;
    private int mSubId;
    /**
     * When 1, the component has to be created on the server before products can be attached;
     * onComponentCreateSuccess finishes that work.
     */
    private int mCreateContent;
    /**
     * Adapter position of the single selected product, or -1 when there is none. In single-select
     * mode it is the only selection record that Done reads.
     */
    private int mLastSelectedPos = -1;
    private int mCollectionId;
    /**
     * Chooses the change event posted afterwards: 2 posts TAG_PAGE_CHANGED, and any other value
     * posts site_changed.
     */
    private int mFrom;
    /**
     * Set only by the presence of the relate-product key, not by its value. It switches to the
     * single-select row style and makes Done return the pick as an activity result.
     */
    private boolean mIsRelateComponent;


    /**
     * Copies all given extras into the intent; initDatas later reads keys such as link_id,
     * page_id, products and data from them.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, ProductLibraryActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_library;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductLibraryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters. Extras must be read before the recycler view is built, because the
        // adapter style and selection mode depend on mSubtype and mIsRelateComponent. The refresh
        // listener must also be set before autoRefresh triggers the first load.
        initToolbar();
        initDatas();
        initRefreshLayout();
        initRecyclerView();
        initEvents();

        // autoRefresh fires onRefresh, which loads page 1 through loadData.
        mRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setTitle(R.string.select_from_product_library);
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText(R.string.done);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // With no extras every field keeps its default: ids 0, mMaxCount 20, no subtype, and
        // multiple selection.
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            mCollectionId = bundle.getInt("BUNDLE_COLLECTION_ID");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mFrom = bundle.getInt("from");

            ArrayList<ContentModel> products = mProducts = bundle.getParcelableArrayList("products");
            if (products != null) {
                // Example: 5 products already held by the caller give mMaxCount 15, so the
                // combined list stays within 20.
                mMaxCount = 20 - products.size();
            }

            if (bundle.containsKey("data")) {
                ComponentModel componentModel = bundle.getParcelable("data");
                if (componentModel != null) {
                    mCreateContent = componentModel.create_content;
                    mSubtype = componentModel.subtype;
                    // Only the first sub is used; its id is what updateProductComponent receives
                    // for a single-product component.
                    if (!CollectionUtils.isEmpty(componentModel.subs)) {
                        mSubId = componentModel.subs.get(0).id;
                    }
                }
            }

            if (bundle.containsKey("BUNDLE_COMPONENT_RELATE_PRODUCT")) {
                mIsRelateComponent = true;
            }

        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. onLoadFailed steps it back on failure,
                // so the next attempt retries the same page.
                mPage++;
                loadData(IConstants.LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and onLoadSuccess then replaces the list
                // rather than appending to it.
                mPage = 1;
                loadData(IConstants.REFRESH);
            }
        });
    }

    private void initRecyclerView() {
        // Change animations are switched off next, so toggling a row's select mark through
        // notifyItemChanged redraws it without a cross-fade.
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mIsRelateComponent) {
            // Related-product mode uses the adapter's boolean constructor; otherwise the row style
            // follows the component subtype.
            mAdapter = new ProdLibQuickAdapter(new ArrayList<>(), true);
        } else {
            mAdapter = new ProdLibQuickAdapter(new ArrayList<>(), mSubtype);
        }

        // Only taps on the select mark change the selection; taps elsewhere on the row go to the
        // item click listener below.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContentModel product = (ContentModel) adapter.getItem(position);
            if (product == null) {
                return;
            }
            if (view.getId() == R.id.iv_select_flag) {
                // The three single-product subtypes and related-product mode allow one selection.
                // Every other subtype, including none, allows several.
                if (Arrays.asList("cmpt-prod-rowImageTitlePrice", "cmpt-prod-imageTitlePrice", "cmpt-prod-rowImageTitlePriceButton").contains(mSubtype) || mIsRelateComponent) {//single select
                    // Tapping the selected row again keeps it selected, so in this mode a choice
                    // can be moved but not cleared.
                    product.selected = true;
                    adapter.notifyItemChanged(position);
                    //clear last selected item status
                    if (mLastSelectedPos != -1 && mLastSelectedPos != position) {
                        ContentModel lastProduct = (ContentModel) adapter.getItem(mLastSelectedPos);
                        if (lastProduct != null) {
                            lastProduct.selected = false;
                        }
                        adapter.notifyItemChanged(mLastSelectedPos);
                    }
                    // Example: with row 2 selected, tapping row 5 marks 5, clears 2, refreshes
                    // both rows and records 5.
                    mLastSelectedPos = position;

                } else {//multiple select
                    // Unmarking frees one place. Marking is refused with a toast once
                    // mSelectedCount reaches mMaxCount; at 15 of 15, for example, the 16th tap
                    // changes nothing.
                    if (product.selected) {
                        product.selected = false;
                        adapter.notifyItemChanged(position);
                        mSelectedCount--;
                    } else {
                        if (mSelectedCount >= mMaxCount) {
                            ToastUtils.showShort(String.format(Locale.getDefault(), "You can choose up to %d products", mMaxCount));
                            return;
                        }
                        product.selected = true;
                        adapter.notifyItemChanged(position);
                        mSelectedCount++;
                    }

                }
            }
        });

        // Opening a row for editing hands over the link id, the page id and the product itself as
        // a parcel.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("pid", mPageId);
            bundle.putParcelable("product", (ContentModel) adapter.getItem(position));
            ProductEditActivity.start(ProductLibraryActivity.this, bundle);
        });

        mRecyclerView.setAdapter(mAdapter);
        // Adds a 5dp gap above the first row only, and leaves the spacing of the other rows to
        // their layout.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(5);
                }
            }
        });
    }

    private void initEvents() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action key is handled, and an empty box leaves the list unchanged.
            // Returning false lets the editor still run its default handling of the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mEtSearch);
                mPage = 1;
                //search
                if (!TextUtils.isEmpty(v.getText())) {
                    // Searches the box's current text from page 1 directly, without going through
                    // loadData.
                    mPresenter.searchProducts(mEtSearch.getText().toString(), mPage, 0, true);
                }
            }
            return false;
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mKeyword keeps the text so that later refreshes and load-mores search with it.
                mKeyword = s.toString();
                // Typing one or two characters reloads page 1. Because loadData sends such a short
                // keyword down the plain-list path, the full list comes back. Clearing the box or
                // typing three or more characters starts no load here.
                if (!TextUtils.isEmpty(mKeyword) && mKeyword.length() < 3) {
                    mPage = 1;
                    loadData(IConstants.REFRESH);
                }
            }
        });
    }

    private void loadData(int loadType) {
        // A null keyword (box never edited) loads the plain list. An empty keyword or one of three
        // or more characters searches. A one- or two-character keyword loads the plain list.
        // Example: "ab" loads the plain list, while "abc" searches for "abc".
        if (mKeyword != null && (TextUtils.isEmpty(mKeyword) || mKeyword.length() >= 3)) {
            mPresenter.searchProducts(mKeyword, mPage, loadType, true);
            return;
        }
        mPresenter.getProductList(mPage, loadType);
    }

    @OnClick({R.id.fab, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Done button: the first matching mode wins, in this order: collection, related
            // product, no subtype, single-product subtype, product-list subtype.
            case R.id.toolbar_right:
                if (mCollectionId != 0) {//add products to collection
                    // Picks the selected products without changing the adapter's own list, so an
                    // empty selection leaves the list as it was.
                    Collection<ContentModel> selected = CollectionUtils.select(mAdapter.getData(), product -> product.selected);
                    if (CollectionUtils.isEmpty(selected)) {
                        ToastUtils.showShort(R.string.select_none_product_hint);
                        return;
                    }
                    // Builds a body such as {"ids":[{"id":3},{"id":7}]} for products 3 and 7.
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (ContentModel model : selected) {
                            JSONObject linkJo = new JSONObject();
                            linkJo.put("id", model.id);
                            jsonArray.put(linkJo);
                        }
                        jsonObject.put("ids", jsonArray);

                        if (mPresenter != null) {
                            mPresenter.addProductsForCollection(mCollectionId, Utils.createRequestBody(jsonObject.toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }

                // Returns the single pick to the caller. With nothing selected the result is still
                // RESULT_OK, but the intent carries no product_model.
                if (mIsRelateComponent) {
                    Intent intent = new Intent();
                    if (mLastSelectedPos > -1) {
                        intent.putExtra("product_model", mAdapter.getItem(mLastSelectedPos));
                    }
                    setResult(Activity.RESULT_OK, intent);
                    killMyself();
                    return;
                }

                // With no subtype the component already exists and is updated at once. This body
                // lists plain ids plus the page id, for example {"ids":[3,7],"pid":12], unlike the
                // object list sent by the other branches.
                if (TextUtils.isEmpty(mSubtype)) {//handle product component immediately
                    try {
                        int selectedCount = 0;
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        for (ContentModel model : mAdapter.getData()) {
                            if (model.selected) {
                                selectedCount++;
                                jsonArray.put(model.id);
                            }
                        }
                        if (selectedCount == 0) {
                            ToastUtils.showShort(R.string.select_none_product_hint);
                            return;
                        }
                        jsonObject.put("ids", jsonArray);
                        jsonObject.put("pid", mPageId);
                        // The body is sent with a JSON media type in UTF-8.
                        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
                        mPresenter.updateProductsComponent(mLinkId, mPageId, mCid, body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                //handle if need to create component actively
                if (Arrays.asList("cmpt-prod-rowImageTitlePrice", "cmpt-prod-imageTitlePrice", "cmpt-prod-rowImageTitlePriceButton").contains(mSubtype)) {//single product component
                    // Unlike the multiple-select branches, the selection here is read from
                    // mLastSelectedPos, not from the products' selected flags.
                    if (mLastSelectedPos == -1) {
                        ToastUtils.showShort(R.string.select_none_product_hint);
                        return;
                    }

                    if (mCreateContent == 1) {//need to create component actively
                        // Creation comes first. onComponentCreateSuccess then stores the new
                        // component id and performs the same update this branch would otherwise
                        // do.
                        mPresenter.createComponent(mLinkId, mPageId, 6, mSubtype, getString(R.string.products));
                        return;
                    }

                    mPresenter.updateProductComponent(mLinkId, mPageId, mSubId, mCid, mAdapter.getItem(mLastSelectedPos).id);

                } else {//product list component
                    // Any one selected product is enough to continue; the full set of selected
                    // products is gathered below.
                    ContentModel model = CollectionUtils.find(mAdapter.getData(), model2 -> model2.selected);
                    if (model == null) {
                        ToastUtils.showShort(R.string.select_none_product_hint);
                        return;
                    }

                    if (mCreateContent == 1) {//need to create component actively
                        mPresenter.createComponent(mLinkId, mPageId, 6, mSubtype, getString(R.string.products));

                        return;
                    }

                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (ContentModel item : mAdapter.getData()) {
                            if (item.selected) {
                                JSONObject linkJo = new JSONObject();
                                linkJo.put("id", item.id);
                                jsonArray.put(linkJo);
                            }
                        }
                        jsonObject.put("ids", jsonArray);

                        mPresenter.updateProductsComponent(mLinkId, mPageId, mCid, Utils.createRequestBody(jsonObject.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.fab:
                // The floating button and the empty view's add button open the same popup, with
                // type POST_FOR_PRODUCT.
                displayAddProductPopup();
                break;
        }
    }

    private void displayAddProductPopup() {
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("pid", mPageId);
        bundle.putInt("type", IConstants.POST_FOR_PRODUCT);
        new XPopup.Builder(this)
                .asCustom(new SelectProductTypePpw(this, bundle))
                .show();
    }

    @Override
    public void showLoading() {
        // A single dialog is created lazily and reused, and it is not shown once the activity is
        // finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!this.isFinishing()) {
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


    @Override
    public void onLoadSuccess(List<ContentModel> products, int loadType, boolean isSearch) {
        // A null result counts as an empty page, so the rest of the method never sees null.
        if (products == null) {
            products = new ArrayList<>();
        }

        switch (loadType) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh();
                // A refresh replaces every row, so the selection count and single-selection
                // position from the old list are reset with it.
                mSelectedCount = 0;
                mLastSelectedPos = -1;
                mAdapter.replaceData(products);
                break;
            case IConstants.LOAD_MORE:
                mRefreshLayout.finishLoadMore();
                // Load-more only appends, so existing selections and mLastSelectedPos stay valid.
                mAdapter.addData(products);
                break;
            default:
                break;
        }

        // The floating add button is hidden while the list is empty. The empty view carries its
        // own add button, except after an empty search.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mAdapter.setEmptyView(inflateEmptyView(isSearch));
            mFab.setVisibility(View.GONE);
        } else {
            mFab.setVisibility(View.VISIBLE);
        }

        // A batch of fewer than 12 products marks the end of the data; for example, 8 products on
        // page 3 stop further load-more. This also applies after a refresh.
        if (products.size() < 12) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private View inflateEmptyView(boolean isSearch) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_product_library_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // After a search, the text switches to the search hint and the add button is hidden; the
        // click listener is attached either way.
        if (isSearch) {
            ((TextView) emptyView.findViewById(R.id.tv_empty_text)).setText(R.string.search_empty_hint);
            emptyView.findViewById(R.id.btn_add_product).setVisibility(View.GONE);
        }
        emptyView.findViewById(R.id.btn_add_product).setOnClickListener(v -> displayAddProductPopup());
        return emptyView;
    }

    @Override
    public void onLoadFailed(String message, int loadType) {
        showMessage(message);
        switch (loadType) {
            case IConstants.REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case IConstants.LOAD_MORE:
                mRefreshLayout.finishLoadMore(false);
                // Undoes the page increment made in onLoadMore, so the failed page is requested
                // again.
                mPage--;
                break;
            default:
                break;
        }
    }

    @Override
    public void onComponentCreateSuccess(ComponentModel componentModel) {
        if (componentModel != null) {
            // The new component's id replaces mCid, and the update that Done deferred then runs
            // against it.
            mCid = componentModel.id;
            if (Arrays.asList("cmpt-prod-rowImageTitlePrice", "cmpt-prod-imageTitlePrice", "cmpt-prod-rowImageTitlePriceButton").contains(mSubtype)) {//single product component
                // Uses the same row chosen before Done was pressed; if the adapter returns null
                // for it, nothing is sent.
                ContentModel contentModel = mAdapter.getItem(mLastSelectedPos);
                if (mPresenter != null && contentModel != null) {

                    mPresenter.updateProductComponent(mLinkId, mPageId, mSubId, mCid, contentModel.id);
                }
            } else {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    for (ContentModel model : mAdapter.getData()) {
                        if (model.selected) {
                            JSONObject linkJo = new JSONObject();
                            linkJo.put("id", model.id);
                            jsonArray.put(linkJo);
                        }
                    }
                    jsonObject.put("ids", jsonArray);

                    mPresenter.updateProductsComponent(mLinkId, mPageId, mCid, Utils.createRequestBody(jsonObject.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onComponentUpdateSuccess() {
        // Finishes the component list and product detail screens if they are in the activity
        // stack, before this screen finishes too.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(ProductDetailActivity.class)) {
            ActivityUtils.finishActivity(ProductDetailActivity.class);
        }

        // Reduces the adapter's list to the selected products in place, after the caller's own, so
        // the result and the caller's list carry them all under "products".
        CollectionUtils.filter(mAdapter.getData(), product -> product.selected);
        if (mProducts != null) mAdapter.getData().addAll(0, mProducts);
        Bundle bundle = new Bundle();
        // This bundle serves both as the activity result and as the payload of the event posted
        // below.
        bundle.putParcelableArrayList("products", (ArrayList<? extends Parcelable>) mAdapter.getData());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        // The tag is update_page_product when a page id was given, and update_content_product
        // otherwise.
        EventBus.getDefault().post(bundle, mPageId != 0 ? "update_page_product" : "update_content_product");

        // A from value of 2 posts TAG_PAGE_CHANGED. Otherwise site_changed is posted, carrying the
        // tab index as text when a page id is set, or else an empty string.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }

        killMyself();
    }

    @Override
    public void onCollectionAddProductSuccess() {
        // Keeps only the selected products. Unlike in onComponentUpdateSuccess, the caller's
        // mProducts are not added back here.
        CollectionUtils.filter(mAdapter.getData(), product -> product.selected);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("products", (ArrayList<? extends Parcelable>) mAdapter.getData());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);

        EventBus.getDefault().post("", "REFRESH_COLLECTION_LIST");
        killMyself();
    }

    /**
     * Receives a created or edited product. A known id replaces that row in place; an unknown id
     * is inserted at the top of the list.
     */
    @Subscriber(tag = "edit_product")
    public void onEditProductEvent(ContentModel contentModel) {

        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }

        for (ContentModel product : mAdapter.getData()) {
            if (contentModel.id == product.id) {
                // Only the first row with a matching id is replaced, and the method returns right
                // after.
                mAdapter.setData(mAdapter.getData().indexOf(product), contentModel);
                return;
            }
        }

        //add new product
        mAdapter.addData(0, contentModel);
        // Inserting at 0 shifts every row down by one, so the single-selection position moves with
        // its product; for example, 4 becomes 5.
        if (mLastSelectedPos != -1) mLastSelectedPos++;
        mRecyclerView.scrollToPosition(0);
        // The list is no longer empty, so the add button is shown again.
        mFab.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "delete_product")
    public void onProductDeletedEvent(int recordId) {
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == recordId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
    }

    @Subscriber(tag = "product_updated")
    public void onProductUpdatedEvent(String event) {
        // Any product_updated event reloads page 1 through the same keyword routing as a pull
        // refresh, and the event's text is ignored.
        mPage = 1;
        loadData(IConstants.REFRESH);
    }

}
