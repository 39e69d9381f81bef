/*
 * Creates or edits a product page: a list of products the user can reorder by dragging, remove, or
 * extend from the product library, plus an editable page title. initData sets up the header,
 * footer and drag support, then reads the launch extras. It then asks the presenter to create a
 * page when no id is known, or to fetch the existing one. Presenter results come back through the
 * on...Success callbacks. mPid and the adapter's list are the shared state: the footer mask tracks
 * list size against a per-grade limit, the toolbar button sends the current title and order, and
 * EventBus events from other screens update the list.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerProductPageComponent;
import com.meltetec.shoplnk.mvp.contract.ProductPageContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.presenter.ProductPagePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProductDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 编辑商品分类页
 */
public class ProductPageActivity extends BaseActivity<ProductPagePresenter> implements ProductPageContract.View {

    @BindView(R.id.rv_products)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    /**
     * Page id. 0 means the page does not exist yet, which makes loadNet call createPage. It is set
     * from the "pid" or "product" extras, or from the page returned by onPageCreateSuccess.
     */
    private int mPid;
    private ProductDragAdapter mAdapter;
    private EditText mEtTitle;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Overlay in the footer. While it is VISIBLE, a footer tap shows a limit dialog instead of
     * opening the product library.
     */
    private View mViewMask;

    /**
     * initDatas reads two keys from this bundle: "pid" for an existing page id, or "product" for a
     * ComponentModel whose id, title and subs prefill the screen.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProductPageActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters. initRecyclerView inflates the header and footer that set mEtTitle and
        // mViewMask, which initDatas uses. initDatas sets mPid before loadNet decides whether to
        // create or fetch.
        initToolbar();
        initRecyclerView();
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductDragAdapter(new ArrayList<>());
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());
        // The only child handled is the delete icon. Deletion is confirmed first, and the row is
        // removed only once the presenter reports success through
        // onProductDeleteSuccess(productId).
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContentModel model = (ContentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.delete_product_service),
                                getString(R.string.delete_product_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteProduct(mPid, model.id);
                                    }
                                },
                                null,
                                false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });
        // Highlights a row while it is picked up. Any action state other than idle (0) marks the
        // item view selected, and clearView clears that when the gesture ends.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != 0) {
                    viewHolder.itemView.setSelected(true);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setSelected(false);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging starts from the iv_drag handle in each row. The false flag keeps a long press
        // from starting a drag.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1f))
        );
    }

    private View inflateHeaderView() {
        // Inflated against the list's parent to get layout params, but not attached, because the
        // adapter adds it as a header. The title field is kept in mEtTitle so it can be loaded and
        // saved.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_content_header, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = headerView.findViewById(R.id.tv_relate_label);
        tvTitle.setText(R.string.page_title);
        mEtTitle = headerView.findViewById(R.id.et_title);
        return headerView;
    }

    private View inflateFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        mViewMask = footerView.findViewById(R.id.view_mask);
        TextView tv = footerView.findViewById(R.id.tv);
        // Clears every compound drawable on the footer label, leaving only the text.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv.setText(R.string.select_from_product_library);
        footerView.setOnClickListener(v -> {
            // A visible mask means the list is at its limit. Grade 1 and the default grade show an
            // upgrade dialog whose confirm opens PurchaseActivity. Grade 2 shows a notice with no
            // confirm action.
            if (mViewMask.getVisibility() == View.VISIBLE) {
                int grade = Utils.getProGrade();
                OnConfirmListener listener = () -> PurchaseActivity.start(ProductPageActivity.this, ProSource.ProductCount.getValue());
                switch (grade) {
                    case 1:
                        new XPopup.Builder(this)
                                .asConfirm(null, getString(R.string.personal_product_exceed_limit),
                                        getString(R.string.cancel), getString(R.string.upgrade),
                                        listener, null, false)
                                .bindLayout(R.layout.layout_confirm_cancel_dialog).show();
                        break;
                    case 2:
                        new XPopup.Builder(this)
                                .asConfirm(null, getString(R.string.business_product_exceed_limit),
                                        getString(R.string.cancel), getString(R.string.ok), null, null, true)
                                .bindLayout(R.layout.layout_confirm_dialog).show();
                        break;
                    default:
                        new XPopup.Builder(this)
                                .asConfirm(null, getString(R.string.basic_product_exceed_limit),
                                        getString(R.string.cancel), getString(R.string.upgrade),
                                        listener, null, false)
                                .bindLayout(R.layout.layout_confirm_cancel_dialog).show();
                        break;
                }
            } else {
                Intent intent = new Intent(this, ProductLibraryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("page_id", mPid);
                // The library receives the page id and the current products. The cast requires the
                // adapter's backing list to be an ArrayList of Parcelable items; initRecyclerView
                // starts it as an ArrayList.
                bundle.putParcelableArrayList("products", (ArrayList<? extends Parcelable>) mAdapter.getData());
                intent.putExtras(bundle);
                launchActivity(intent);
            }
        });
        return footerView;
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pid")) {
                mPid = bundle.getInt("pid");
            }
            // If both extras are present, the model's id overrides the "pid" value.
            if (bundle.containsKey("product")) {
                ComponentModel model = bundle.getParcelable("product");
                if (model != null) {
                    mPid = model.id;
                    mEtTitle.setText(model.page_title);
                    if (model.subs != null) {
                        mAdapter.addData(model.subs);
                        int grade = Utils.getProGrade();
                        // Shows the mask once the list reaches the grade's limit: 100 for grade 1,
                        // 1000 for grade 2, 20 otherwise. For example, grade 0 with 20 subs makes
                        // the mask visible. Unlike enableFooterView, this step never hides the
                        // mask.
                        switch (grade) {
                            case 1:// 商品数量个人版是100
                                if (mAdapter.getData().size() >= 100) {
                                    mViewMask.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:// 商品数量商业版是1000
                                if (mAdapter.getData().size() >= 1000) {
                                    mViewMask.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                if (mAdapter.getData().size() >= 20) {
                                    mViewMask.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    private void loadNet() {
        if (mPid == 0) {// 新建
            setTitle(R.string.add_products_page);
            // Creates a page with the default title "Products". Its id arrives later through
            // onPageCreateSuccess.
            mPresenter.createPage("Products", IConstants.PAGE_TYPE_PRODUCT);
        } else {// 编辑
            setTitle(R.string.edit_products_page);
            mPresenter.getPageInfo(mPid, IConstants.PAGE_TYPE_PRODUCT);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. Nothing is shown while the activity is finishing.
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

    @Override
    public void onPageCreateSuccess(PageModel model) {
        // The page list is told to refresh even when model is null. The returned id becomes mPid,
        // so later deletes and saves target the new page.
        EventBus.getDefault().post("", "refresh_page_list");// 刷新页面列表
        if (model != null) {
            mPid = model.id;
            mEtTitle.setText(model.page_title);
        }
    }

    @Override
    public void onPageInfoGetSuccess(ComponentModel model) {
        if (model != null) {
            // The title comes from the nested page object, not from the ComponentModel itself.
            PageModel page = model.page;
            if (page != null) {
                mEtTitle.setText(page.page_title);
            }
            // Replaces whatever is already in the adapter. An empty or null list leaves it
            // unchanged.
            List<ContentModel> list = model.subs;
            if (!CollectionUtils.isEmpty(list)) {
                mAdapter.replaceData(list);
            }
        }
    }

    @Override
    public void onProductDeleteSuccess(int productId) {
        // Removes the first row whose id matches; if none matches, the list is unchanged. The mask
        // is then hidden whatever the count, so the footer opens the library again.
        EventBus.getDefault().post("", "site_changed");
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == productId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        mViewMask.setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (mPresenter != null) {
            try {
                // Sends the title and the product ids in their current on-screen order, so dragged
                // rows are saved in their new positions. For example, rows with ids 9 then 5
                // produce {"page_title":"...","subs":[{"id":9},{"id":5}]}.
                JSONObject jsBody = new JSONObject();
                JSONArray jsArray = new JSONArray();
                for (ContentModel model : mAdapter.getData()) {
                    JSONObject js = new JSONObject();
                    js.put("id", model.id);
                    jsArray.put(js);
                }

                jsBody.put("page_title", mEtTitle.getText().toString());
                jsBody.put("subs", jsArray);

                RequestBody requestBody = RequestBody.Companion.create(jsBody.toString(), MediaType.parse("application/json;charset=utf-8"));

                mPresenter.orderProduct(mPid, requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "edit_product")
    public void onEditProductEvent(ContentModel model) {
        // An edited product whose id is already listed replaces its row in place and returns
        // without rechecking the limit, because the count has not changed. An unknown id is
        // appended and the limit is rechecked.
        EventBus.getDefault().post("", "site_changed");
        for (ContentModel item : mAdapter.getData()) {
            if (model.id == item.id) {
                mAdapter.setData(mAdapter.getData().indexOf(item), model);
                return;
            }
        }
        mAdapter.addData(model);
        enableFooterView();
    }

    /**
     * Sets the mask from the current count and the grade limit (100 for grade 1, 1000 for grade 2,
     * 20 otherwise): shown at or above the limit, hidden below it. For example, grade 1 with 99
     * products hides it and with 100 shows it.
     */
    private void enableFooterView() {
        int grade = Utils.getProGrade();
        switch (grade) {
            case 1:
                if (mAdapter.getData().size() >= 100) {
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    mViewMask.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (mAdapter.getData().size() >= 1000) {
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    mViewMask.setVisibility(View.GONE);
                }
                break;
            default:
                if (mAdapter.getData().size() >= 20) {
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    mViewMask.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscriber(tag = "update_page_product")
    public void onUpdateProductEvent(Bundle bundle) {
        // The library sends back the full selection under "products". It replaces the list and the
        // limit is rechecked. A missing list leaves everything as it is.
        ArrayList<ContentModel> models = bundle.getParcelableArrayList("products");
        if (models != null) {
            mAdapter.replaceData(models);
            enableFooterView();
        }
    }
}
