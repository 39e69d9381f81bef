/*
 * Screen for editing a products block of a link, opened from either a content page or a tab page
 * as the "from" extra says. initData sets up the toolbar and a list the user can reorder by
 * dragging, reads the link id and any existing product component from the intent, and asks the
 * presenter to create a component when no id came in. The presenter reports back through
 * onProductCreateSuccess and onProductDeleteSuccess, and EventBus events tagged edit_product and
 * update_content_product update rows. The add button is disabled once the list reaches the limit
 * for the user's pro grade. The toolbar's right action sends the current row order to the server.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerHomeProductEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeProductEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.presenter.HomeProductEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.ProductDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Edit Product Content from content or tab page
 */

public class HomeProductEditActivity extends BaseActivity<HomeProductEditPresenter> implements HomeProductEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_products)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    private LoadingDialog mLoadingDialog;
    private ProductDragAdapter mAdapter;
    /**
     * Either "tab" or "content": it picks which presenter call creates the block and is passed to
     * the delete and order calls.
     */
    private String mFrom;
    private String mLinkId;
    /**
     * Zero means no component exists yet. It is set from the intent's product or from
     * onProductCreateSuccess, and it is the id used by the block delete, the order and the library
     * calls.
     */
    private int mPid;
    /**
     * Image type and image are only passed on when a tab block is created.
     */
    private int mImgType;
    private String mImage;


    public static void start(Context context, Bundle bundle){
        Intent intent = new Intent(context, HomeProductEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeProductEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecyclerView must run before initDatas, because initDatas adds the incoming rows to
        // mAdapter; loadNet runs last because it checks the mPid that initDatas sets.
        initToolbar();
        initRecyclerView();
        initDatas();
        loadNet();
    }

    private void initToolbar(){
        setTitle(R.string.edit_products_content);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ProductDragAdapter(new ArrayList<>());

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item and position are captured at tap time, so the confirm callback deletes that
            // row. The item's id comes back through onProductDeleteSuccess to find that product's
            // current row.
            ContentModel item = (ContentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(HomeProductEditActivity.this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(null,
                                getString(R.string.delete_content_product_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteProduct(mLinkId, item.id, mFrom);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });


        // Lifts the dragged row by setting translationZ to 30 while it is selected, and sets it
        // back to 0 when the row is released.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter){

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setTranslationZ(30.f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setTranslationZ(0.f);
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(mRecyclerView);
        // A drag starts only from the iv_drag handle; the false argument turns off starting a drag
        // by long-pressing the row.
        mAdapter.enableDragItem(helper, R.id.iv_drag, false);

        mRecyclerView.setAdapter(mAdapter);
        //add divider
        mRecyclerView.addItemDecoration(
                new CommonDecoration().setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                        .setDividerHeight(SizeUtils.dp2px(1.f))
        );
    }


    private void initDatas(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mFrom = extras.getString("from");
            // A "product" key means an existing block is being edited, so the button that deletes
            // the whole block is shown. If the key holds null, mPid stays 0 and loadNet creates a
            // new block.
            if (extras.containsKey("product")) {
                mBtnDelete.setVisibility(View.VISIBLE);
                ComponentModel productModel = extras.getParcelable("product");
                if (productModel != null) {
                    mPid = productModel.id;
                    mImage = productModel.image;
                    mImgType = productModel.image_type;
                    if (productModel.subs != null) {
                        mAdapter.addData(productModel.subs);

                        // The row limit is 100 for grade 1, 1000 for grade 2 and 20 for any other
                        // grade. For example, grade 0 with 20 incoming rows disables the add
                        // button. The default case comes first but still only handles grades that
                        // no case matches.
                        switch (Utils.getProGrade()) {
                            default:
                                if (mAdapter.getData().size() >= 20) {
                                    mFabAdd.setEnabled(false);
                                }
                                break;
                            case 1:
                                if (mAdapter.getData().size() >= 100) {
                                    mFabAdd.setEnabled(false);
                                }
                                break;
                            case 2:
                                if (mAdapter.getData().size() >= 1000) {
                                    mFabAdd.setEnabled(false);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    private void loadNet() {
        // Runs only for a new block (mPid 0). A "from" value other than tab or content creates
        // nothing, and the literal arguments are passed to the presenter as they are.
        if (mPresenter != null && mPid == 0) { //new
            if (TextUtils.equals("tab", mFrom)) {
                mPresenter.editProductTab(mLinkId, mPid, "Products", mImage, mImgType, 6,false);
            } else if (TextUtils.equals("content", mFrom)) {
                mPresenter.editProductContent(mLinkId, mPid, 1, "Products", 6,false);
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_product_edit;
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that; it is not shown once the
        // activity is finishing, because showing a dialog for a finishing activity can fail.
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onProductCreateSuccess(ComponentModel model) {
        if (model != null) {
            // Stores the new component id so that later delete, order and add actions refer to it.
            // Only a block opened from a tab posts add_tab with the model.
            mPid = model.id;
            if (TextUtils.equals("tab", mFrom)) {
                EventBus.getDefault().post(model, "add_tab");
            }
        }
    }

    @Override
    public void onProductDeleteSuccess(int productId) {
        EventBus.getDefault().post("", "site_changed");
        // Removes the first row whose id matches. The break after the remove stops the loop from
        // going on over a list it has just changed. If no row matches, the list stays as it was,
        // but site_changed has still been posted.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == productId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        // Works out the add button's state again, because a removal can bring the count back under
        // the grade limit.
        updateFooterViewStatus();
    }

    @OnClick({R.id.btn_delete, R.id.fab_add, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_content),
                                getString(R.string.delete_content_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        // Deletes the whole block by its component id, which
                                        // differs from the per-row delete in the list.
                                        mPresenter.deleteContent(mLinkId, mPid);
                                    }
                                },
                                null, false
                        )
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
            case R.id.fab_add:
                addProduct();
                break;
            // Sends the rows in their current adapter order, which includes any drags. For
            // example, rows with ids 7 then 3 give {"state":1,"subs":[{"id":7},{"id":3}]}. A JSON
            // error is caught and printed, and then no request is sent.
            case R.id.toolbar_right:
                if (mPresenter != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray array = new JSONArray();
                        for (ContentModel item :
                                mAdapter.getData()) {
                            JSONObject obj = new JSONObject();
                            obj.put("id", item.id);
                            array.put(obj);
                        }
                        jsonObject.put("state", 1);
                        jsonObject.put("subs", array);
                        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
                        mPresenter.orderSubContent(mLinkId, "product", mPid, mFrom, body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void addProduct(){
        // While the add button is disabled, a prompt for the grade's limit appears instead of the
        // library. Grades 0 and 1 offer to upgrade through PurchaseActivity, and grade 2 shows a
        // single OK button with no action.
        if (!mFabAdd.isEnabled()) {
            OnConfirmListener listener = () -> PurchaseActivity.start(this, ProSource.ProductCount.getValue());
            switch (Utils.getProGrade()) {
                default:
                    new XPopup.Builder(this)
                            .asConfirm(null,
                                    getString(R.string.basic_product_exceed_limit),
                                    getString(R.string.cancel),
                                    getString(R.string.upgrade),
                                    listener, null, false
                            )
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                    break;
                case 1:
                    new XPopup.Builder(this)
                            .asConfirm(null,
                                    getString(R.string.personal_product_exceed_limit),
                                    getString(R.string.cancel),
                                    getString(R.string.upgrade),
                                    listener, null, false
                            )
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                    break;
                case 2:
                    new XPopup.Builder(this)
                            .asConfirm(null,
                                    getString(R.string.business_product_exceed_limit),
                                    getString(R.string.cancel),
                                    getString(R.string.ok),
                                    null, null, true
                            )
                            .bindLayout(R.layout.layout_confirm_dialog)
                            .show();
                    break;
            }
        } else {
            // Opens the product library with the link id, the component id and the current rows.
            // The cast requires the adapter's list to be an ArrayList.
            Intent intent = new Intent(this, ProductLibraryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("BUNDLE_COMPONENT_ID", mPid);
            bundle.putParcelableArrayList("products", (ArrayList<? extends Parcelable>) mAdapter.getData());
            intent.putExtras(bundle);
            launchActivity(intent);
        }
    }

    @Subscriber(tag = "edit_product")
    public void onEditProductEvent(ContentModel productModel) {
        EventBus.getDefault().post("", "site_changed");
        for (ContentModel item: mAdapter.getData()) {
            // Matches the event's id against each row's relate_id, not its id, and replaces the
            // first row that matches; site_changed is posted even when no row matches.
            if (productModel.id == item.relate_id) {
                mAdapter.setData(mAdapter.getData().indexOf(item), productModel);
                break;
            }
        }
    }

    @Subscriber(tag = "update_content_product")
    public void onUpdateProductEvent(Bundle bundle){
        // Replaces the whole list with the bundle's products and then recomputes the add limit; a
        // bundle without that list changes nothing.
        ArrayList<ContentModel> products = bundle.getParcelableArrayList("products");
        if (products != null) {
            mAdapter.replaceData(products);
            updateFooterViewStatus();
        }
    }

    /**
     * Enables add only while the row count is below the grade's limit; for example, with grade 1,
     * 99 rows leave it enabled and 100 disable it. Unlike initDatas, this can enable the button
     * again.
     */
    private void updateFooterViewStatus(){
        switch (Utils.getProGrade()) {
            default:
                mFabAdd.setEnabled(mAdapter.getData().size() < 20);
                break;
            case 1:
                mFabAdd.setEnabled(mAdapter.getData().size() < 100);
                break;
            case 2:
                mFabAdd.setEnabled(mAdapter.getData().size() < 1000);
                break;
        }
    }
}
