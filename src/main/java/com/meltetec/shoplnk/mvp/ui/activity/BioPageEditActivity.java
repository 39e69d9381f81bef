/*
 * Edits the list of link buttons belonging to a bio-link block or page. It reads ids and an
 * optional ComponentModel from the intent extras and shows that model's subs in a draggable list.
 * When no block or model is supplied, it asks the presenter to create a page or to load the page's
 * info. Presenter callbacks update the list and announce changes over EventBus. Edits made in the
 * button, history and customize screens come back as tagged EventBus events that replace, add,
 * remove or batch-replace adapter items. The sort label works as a two-step toggle: the first tap
 * enters drag mode, and the second tap sends the new id order.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerBioPageEditComponent;
import com.meltetec.shoplnk.mvp.contract.BioPageEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.BioPageEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.BiolinkDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 装修页面
 */
public class BioPageEditActivity extends BaseActivity<BioPageEditPresenter> implements BioPageEditContract.View {
    @BindView(R.id.rv_btns)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.card_add_button)
    CardView mCardAddButton;
    @BindView(R.id.card_list)
    CardView mCardList;
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDeleteContent;
    /**
     * Holds the on-screen button order; sortButtons and the customize screen read this list as it
     * currently stands.
     */
    private BiolinkDragAdapter mAdapter;
    /**
     * The block from the "data" extra or from onPageInfoGetSuccess; it may stay null, and then the
     * customize screen receives a null "page" extra.
     */
    private ComponentModel mComponentModel;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    /**
     * Stays 0 until a page exists; onPageCreateSuccess overwrites it with the new page's id.
     */
    private int mPageId;
    private int mTabIndex;
    /**
     * 0 means no existing block: the delete button stays hidden, and together with mPageId 0 it
     * triggers page creation.
     */
    private int mCid;
    /**
     * A value of 2 routes change notices to "TAG_PAGE_CHANGED"; any other value routes them to
     * "site_changed".
     */
    private int mFrom;


    /**
     * The caller supplies the extras that initDatas reads: "link_id", "page_id",
     * "BUNDLE_TAB_INDEX", "BUNDLE_COMPONENT_ID", "from" and "data".
     */
    public static void start(Context context, Bundle extras){
        Intent intent = new Intent(context, BioPageEditActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
     }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBioPageEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRecyclerView must run before initDatas, because initDatas adds items to mAdapter,
        // which initRecyclerView creates.
        initToolbar();
        initRecyclerView();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.button_link);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BiolinkDragAdapter(new ArrayList<>());
        // A tap opens the button editor with the current ids and the tapped ContentModel; unlike
        // the add path, no "from" extra is passed here.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle extras = new Bundle();
            extras.putString("link_id", mLinkId);
            extras.putInt("page_id", mPageId);
            extras.putInt("BUNDLE_TAB_INDEX", mTabIndex);
            extras.putInt("BUNDLE_COMPONENT_ID", mCid);
            extras.putParcelable("button", (ContentModel) adapter.getItem(position));
            BioButtonEditActivity.start(this, extras);
        });

        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Drag starts from the item's iv_drag view; the false flag means a long press does not
        // start a drag.
        mAdapter.enableDragItem(mItemTouchHelper, R.id.iv_drag, false);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mFrom = bundle.getInt("from");
            mComponentModel = bundle.getParcelable("data");
            // The list card is made visible only when the supplied model has at least one sub.
            if (mComponentModel != null && !CollectionUtils.isEmpty(mComponentModel.subs)) {
                mAdapter.addData(mComponentModel.subs);
                mCardList.setVisibility(View.VISIBLE);
            }
            if (mCid > 0) {
                mBtnDeleteContent.setVisibility(View.VISIBLE);
            }
            // A new bio link (neither page nor block given, as the bio shop's add button opens it)
            // is a page of its own, which a tab shows.
            if (mPageId == 0 && mCid == 0) {
                // The result arrives in onPageCreateSuccess, which stores the new page id for
                // later add, sort and delete calls.
                mPresenter.createPage(getString(R.string.biolink), IConstants.PAGE_TYPE_BIO_LINK);
            }
            // A bio link page opened from its tab (the page only) keeps its buttons on the page.
            if (mPageId != 0 && mCid == 0 && mComponentModel == null) {
                // The result arrives in onPageInfoGetSuccess.
                mPresenter.getPageInfo(mPageId, IConstants.PAGE_TYPE_BIO_LINK);
            }
        }
    }

    @Override
    public void onPageCreateSuccess(PageModel page) {
        mPageId = page.id;
        // Posts the new page under "add_tab" so a tab can be shown for it.
        EventBus.getDefault().post(page, "add_tab");
    }

    @Override
    public void onPageInfoGetSuccess(ComponentModel componentModel) {
        // The field is overwritten even with null; addData appends to whatever the adapter already
        // holds rather than replacing it.
        mComponentModel = componentModel;
        if (componentModel != null && !CollectionUtils.isEmpty(componentModel.subs)) {
            mAdapter.addData(componentModel.subs);
            mCardList.setVisibility(View.VISIBLE);
            showHideSortButton();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; it is not shown while the activity is finishing.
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

    @OnClick({R.id.tv_sort, R.id.card_add_button, R.id.iv_custom, R.id.btn_delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort: //排序
                // The label text doubles as the mode flag: "save" means drag mode is on. A tap in
                // drag mode restores the add card and sends the order. Otherwise the tap hides the
                // add card and turns on the drag handle of each item.
                if (TextUtils.equals(mTvSort.getText(), getString(R.string.save))) {
                    mCardAddButton.setVisibility(View.VISIBLE);
                    mTvSort.setText(R.string.sort);
                    sortButtons();
                } else {
                    mCardAddButton.setVisibility(View.GONE);
                    mTvSort.setText(R.string.save);
                    for (ContentModel datum : mAdapter.getData()) {
                        datum.showDrag = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.card_add_button: //添加Button
                // The bundle is built before the menu opens so the lambda can capture it: choice 0
                // opens the new-button editor, and choice 1 opens the history picker.
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putInt("page_id", mPageId);
                bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
                bundle.putInt("BUNDLE_COMPONENT_ID", mCid);
                bundle.putInt("from", mFrom);
                BottomMenu.show(this, new String[]{getString(R.string.add_new_button), getString(R.string.choose_from_history)}, (text, which) -> {
                    switch (which) {
                        case 0:
                            BioButtonEditActivity.start(this, bundle);
                            break;
                        case 1:
                            BioButtonHistoryActivity.start(this, bundle);
                            break;
                    }
                });

                break;
            case R.id.iv_custom: //链接区定制
                Bundle extras = new Bundle();
                extras.putString("link_id", mLinkId);
                extras.putInt("page_id", mPageId);
                extras.putInt("BUNDLE_TAB_INDEX", mTabIndex);
                extras.putInt("BUNDLE_COMPONENT_ID", mCid);
                extras.putInt("from", mFrom);
                // Copies the adapter's current order into the model so the customize screen sees
                // reordered buttons.
                if (mComponentModel != null) {
                    mComponentModel.subs = mAdapter.getData();
                }
                extras.putParcelable("page", mComponentModel);
                ButtonCustomizeActivity.start(this, extras);
                break;
            case R.id.btn_delete_content:
                // Deletion runs only on confirm; onComponentDeleteSuccess then sends the change
                // notice and finishes the screen.
                new XPopup.Builder(this)
                        .asConfirm(
                                getString(R.string.delete_content),
                                getString(R.string.delete_content_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                                    }
                                },
                                null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
        }
    }


    /**
     * Builds {"subs":[{"id":..},...]} in adapter order; for example, items with ids 7 then 3 give
     * {"subs":[{"id":7},{"id":3}]}. A JSON exception is printed and no request is sent.
     */
    private void sortButtons() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ContentModel datum : mAdapter.getData()) {
                JSONObject object = new JSONObject();
                object.put("id", datum.id);
                jsonArray.put(object);
            }
            jsonObject.put("subs", jsonArray);
            RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
            if (mPresenter != null) {
                mPresenter.orderButtons(mLinkId, mPageId, mCid, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onButtonOrderSuccess() {
        // Drag handles are cleared only after the order request succeeds.
        for (ContentModel datum : mAdapter.getData()) {
            datum.showDrag = false;
        }
        mAdapter.notifyDataSetChanged();
        // With mFrom 2 the payload is an empty string under "TAG_PAGE_CHANGED". Otherwise
        // "site_changed" carries the tab index as a string when a page id exists, else an empty
        // string; for example, mPageId 5 and mTabIndex 2 give "2".
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
    }

    @Override
    public void onComponentDeleteSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        // Notifies before finishing, so listeners refresh even though this screen closes.
        killMyself();
    }

    /**
     * Delivered as a sticky event because useEventBus registers sticky, so a button posted before
     * this screen registered still arrives.
     */
    @Subscriber(tag = "edit_button")
    public void onEditButtonEvent(ContentModel button) {
        // The sticky event is removed once taken, so a later bio link editor does not list it.
        EventBus.getDefault().removeStickyEvent(ContentModel.class, "edit_button");
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        // Matches by id: an existing item is replaced in place and the method returns early.
        // Otherwise the button is appended, the card is shown and the sort visibility is
        // rechecked.
        for (ContentModel datum : mAdapter.getData()) {
            if (button.id == datum.id) {
                mAdapter.setData(mAdapter.getData().indexOf(datum), button);
                return;
            }
        }
        mAdapter.addData(button);
        mCardList.setVisibility(View.VISIBLE);
        showHideSortButton();
    }

    private void showHideSortButton() {
        // Sorting is hidden with fewer than two buttons, since there is nothing to reorder;
        // INVISIBLE keeps the label's space in the layout.
        if (mAdapter != null && mAdapter.getData().size() < 2) {
            mTvSort.setVisibility(View.INVISIBLE);
        } else {
            mTvSort.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean useEventBus() {
        // Registers for sticky events here before returning the base class's answer, so the
        // "edit_button" sticky post is delivered.
        EventBus.getDefault().registerSticky(this);
        return super.useEventBus();
    }

    @Subscriber(tag = "delete_button")
    public void onDeleteButtonEvent(int id) {
        // Removes only the first item with a matching id; an unknown id changes nothing except the
        // visibility checks below.
        for (ContentModel datum : mAdapter.getData()) {
            if (id == datum.id) {
                mAdapter.remove(mAdapter.getData().indexOf(datum));
                break;
            }
        }
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mCardList.setVisibility(View.GONE);
        }
        showHideSortButton();
    }

    @Subscriber(tag = "batch_add_buttons")
    public void onBatchAddButtonsEvent(Bundle bundle) {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        ArrayList<ContentModel> buttons = bundle.getParcelableArrayList("buttons");
        if (!CollectionUtils.isEmpty(buttons)) {
            // replaceData swaps in the whole bundled list; a missing or empty list leaves the
            // current buttons untouched.
            mAdapter.replaceData(buttons);
            mCardList.setVisibility(View.VISIBLE);
            showHideSortButton();
        }
    }

    @Subscriber(tag = "TAG_BUTTON_CUSTOMIZE_SUCCEED")
    public void onButtonCustomizeSucceed(String text) {
        if (mComponentModel != null) {
            // Keeps the customized text so the next "page" extra sent to the customize screen
            // carries it.
            mComponentModel.text = text;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout id.
        return R.layout.activity_bio_page_edit;
    }
}
