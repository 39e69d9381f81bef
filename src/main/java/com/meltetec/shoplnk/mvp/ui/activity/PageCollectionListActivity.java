/*
 * Lets the user manage the collections on one page. The launching intent supplies the page id, tab
 * index, subtype and starting list, which are shown in a RecyclerView whose rows can be dragged by
 * a handle. Delete, rename, add and reorder actions go to the presenter. Its success callbacks
 * update the adapter and post EventBus events tagged "TAG_PAGE_CHANGED" and "site_changed" so
 * other screens refresh. Picking from the collection library goes through
 * SelectCollectionActivity, and its result replaces the whole list. initDatas must run before
 * initViews, because the adapter is built from the list read from the intent.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerPageCollectionListComponent;
import com.meltetec.shoplnk.mvp.contract.PageCollectionListContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.presenter.PageCollectionListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.CollectionListAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PageCollectionListActivity extends BaseActivity<PageCollectionListPresenter> implements PageCollectionListContract.View {

    @BindView(R.id.rv_collections)
    RecyclerView mRecyclerView;

    /**
     * Receives the chosen list back from SelectCollectionActivity, which is launched from the
     * bottom menu in onViewClicked.
     */
    private ActivityResultLauncher<Intent> mAddCollectionLauncher;

    private LoadingDialog mLoadingDialog;
    /**
     * Stays 0 when the extra is missing; onComponentDeleteSuccess uses 0 to choose an empty
     * "site_changed" payload instead of the tab index.
     */
    private int mPageId;
    private int mTabIndex;
    /**
     * Only the starting rows; after setup the adapter's data is the live list, and later code
     * reads it through mAdapter.getData().
     */
    private List<ComponentModel> mCollections;
    private CollectionListAdapter mAdapter;
    private String mSubtype;

    /**
     * Copies every extra from the bundle. Callers should supply "page_id", "BUNDLE_TAB_INDEX",
     * "colls" and "subtype", the keys initDatas reads.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PageCollectionListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPageCollectionListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_collection_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only RESULT_OK with a non-null intent and a non-null "colls" list replaces the rows;
        // cancelling or returning no list leaves the current rows untouched. The adapter is
        // created later in initViews, but this callback only runs after onViewClicked has launched
        // the picker.
        mAddCollectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    ArrayList<ComponentModel> collections = data.getParcelableArrayListExtra("colls");

                    if (collections != null) {
                        mAdapter.replaceData(collections);
                    }
                }
            }
        });

        // Order matters: initDatas fills mCollections and mSubtype before initViews hands the list
        // to the adapter.
        initDatas();
        initToolbar();
        initViews();
    }

    private void initDatas() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // Bundle.getInt yields 0 for an absent key, so a missing page id behaves as 0 below.
            mPageId = args.getInt("page_id");
            mTabIndex = args.getInt("BUNDLE_TAB_INDEX");
            mCollections = args.getParcelableArrayList("colls");
            mSubtype = args.getString("subtype");
        }
    }

    private void initToolbar() {
        setTitle(R.string.manage_collection);
    }

    private void initViews() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionListAdapter(mCollections);
        // Only two child views react: the delete icon asks for confirmation before calling the
        // presenter, and the edit icon opens a title dialog prefilled with the row's current
        // title.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ComponentModel item = (ComponentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(this).asConfirm(getString(R.string.delete_collection), getString(R.string.delete_collection_prompt),
                        getString(R.string.cancel), getString(R.string.delete), () -> {
                            if (mPresenter != null) {
                                // The row is only removed in onComponentDeleteSuccess, after the
                                // request succeeds, found by the collection's id.
                                mPresenter.deleteComponent(mPageId, item.id);
                            }
                        }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            } else if (view.getId() == R.id.iv_edit) {
                InputDialog.show(this, getString(R.string.edit_collection), null,
                        getString(R.string.done), getString(R.string.cancel))
                        .setHintText(getString(R.string.collection_title))
                        .setInputText(item.title)
                        .setOnOkButtonClickListener((o, v, inputStr) -> {
                            // An empty title only shows a toast and sends no request.
                            if (TextUtils.isEmpty(inputStr)) {
                                ToastUtils.showShort(R.string.enter_collection_title);
                            } else {
                                // Passing the row's id and position makes
                                // onComponentOperateSuccess replace that row in place. The
                                // constant 11 and the subtype are passed through unchanged.
                                mPresenter.createOrUpdatePageComponent(mPageId, item.id, 11, mSubtype, inputStr, position);
                            }
                            return false;
                        });
            }
        });

        //drag and drop
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Raises the row picked for dragging to translationZ 30 so it casts a shadow above
                // its neighbours. clearView sets it back to 0 when the gesture ends, so no row
                // stays raised.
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
        // The false argument turns off starting a drag by long press, so a drag begins only from
        // the row's iv_drag handle.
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
                // Sends the complete new order, not just the moved row. For example, rows with ids
                // 5, 7, 9 where 9 is dragged to the top produce
                // {"contents":[{"id":9},{"id":5},{"id":7}]}.
                JSONObject json = new JSONObject();
                JSONArray contentArray = new JSONArray();

                try {
                   List<ComponentModel> collections = mAdapter.getData();

                    for (ComponentModel component : collections) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", component.id);
                        contentArray.put(obj);
                    }

                    json.put("contents", contentArray);

                    mPresenter.orderPageContents(mPageId, Utils.createRequestBody(json.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        CommonDecoration decoration = new CommonDecoration();
        // Draws a 1dp divider in colour c_eeeeee between rows.
        decoration.setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1));

        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and reuses it for later requests. A finishing activity skips
        // showing it, so no dialog opens on a closing window.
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
    public void onComponentDeleteSuccess(int componentId) {
        // Matches on the collection's component id and removes only the first match. The break
        // stops the loop right after remove changes the list it is iterating. If nothing matches,
        // no row is removed, but the events below are still posted.
        for (ComponentModel model : mAdapter.getData()) {
            if (model.id == componentId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }

        EventBus.getDefault().post("", "TAG_PAGE_CHANGED");

        // A saved page sends its tab index as text (tab 2 sends "2"); page id 0 sends an empty
        // string.
        if (mPageId != 0) {
            String index = String.valueOf(mTabIndex);

            EventBus.getDefault().post(index, "site_changed");
        } else {
            EventBus.getDefault().post("", "site_changed");
        }
    }

    @Override
    public void onContentOrderSuccess() {
        EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
    }

    @Override
    public void onComponentOperateSuccess(ComponentModel componentModel, int location) {
        EventBus.getDefault().post("", "TAG_PAGE_CHANGED");

        // A location of 0 or more comes from the edit dialog and replaces that row; -1 comes from
        // the add dialog and appends the new row.
        if (location >= 0) {
            mAdapter.setData(location, componentModel);
        } else {
            mAdapter.addData(componentModel);
        }
    }

    @OnClick(R.id.btn_add_collection)
    public void onViewClicked() {
        // Menu index 0 opens the library picker and index 1 creates a new collection by title.
        BottomMenu.show(this, new String[]{getString(R.string.select_from_collection_library), getString(R.string.add_collection)}, (text, index) -> {
            switch (index) {
                case 0:
                    Intent intent = new Intent(this, SelectCollectionActivity.class);
                    Bundle args = new Bundle();
                    args.putInt("page_id", mPageId);
                    args.putInt("BUNDLE_TAB_INDEX", mTabIndex);
                    args.putString("subtype", mSubtype);

                    //copy
                    ArrayList<CollectionModel> colls = new ArrayList<>();

                    // Describes each current row by its relate_id rather than its component id,
                    // with count set to the number of subs, or 0 when subs is null. For example, a
                    // row with relate_id 42 and 3 subs becomes id 42, count 3.
                    for (ComponentModel collection : mAdapter.getData()) {
                        CollectionModel model = new CollectionModel();
                        model.id = collection.relate_id;
                        model.count = collection.subs == null ? 0 : collection.subs.size();
                        colls.add(model);
                    }
                    args.putParcelableArrayList("colls", colls);
                    intent.putExtras(args);
                    mAddCollectionLauncher.launch(intent);
                    break;
                case 1:
                    InputDialog.show(this, getString(R.string.add_collection), null,
                            getString(R.string.done), getString(R.string.cancel))
                            .setHintText(getString(R.string.collection_title))
                            .setOnOkButtonClickListener((o, v, inputStr) -> {
                                if (TextUtils.isEmpty(inputStr)) {
                                    ToastUtils.showShort(R.string.enter_collection_title);
                                } else {
                                    // Component id 0 together with location -1 marks a new
                                    // collection, which onComponentOperateSuccess appends at the
                                    // end.
                                    mPresenter.createOrUpdatePageComponent(mPageId, 0, 11, mSubtype, inputStr, -1);
                                }
                                return false;
                            });
                    break;
            }
        });
    }
}
