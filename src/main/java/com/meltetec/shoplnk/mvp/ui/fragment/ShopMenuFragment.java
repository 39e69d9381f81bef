/*
 * Shows a link's menu tabs as a reorderable list. Rows can be deleted, opened in the page library,
 * dragged into a new order, or added through a footer row. The first rows come from the fragment
 * arguments. After that, onMenuAddSuccess, onMenuDeleteSuccess, onMenuOrderSuccess and
 * onLinkDetailGetSuccess update the adapter and re-check the footer. Each of the first three posts
 * a "site_changed" event carrying this class's TAG. onSiteChangedEvent reloads the link detail
 * only for events from other senders, so the fragment does not reload after its own posts. Row 0
 * stays in place: it cannot be dragged, nothing can be dropped on it, and tapping its page name
 * does nothing.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerShopMenuComponent;
import com.meltetec.shoplnk.mvp.contract.ShopMenuContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.presenter.ShopMenuPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.PageLibraryActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.MenuDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ShopMenuFragment extends BaseFragment<ShopMenuPresenter> implements ShopMenuContract.View {

    /**
     * Sent as the payload of "site_changed" events so that onSiteChangedEvent can tell this
     * fragment's own posts from those of other screens.
     */
    private static final String TAG = "ShopMenuFragment";
    @BindView(R.id.rv_menus)
    RecyclerView mRecyclerView;
    /**
     * Link whose menus are shown, read from the "link_id" argument and passed to every presenter
     * call and to the page library screen.
     */
    private String mLinkId;
    /**
     * Kept in a field so showOrHideFooterView can detach and re-attach the same footer view.
     */
    private View mFooterView;
    private MenuDragAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    /**
     * initDatas expects "link_id" and a parcelable "menu" in the bundle; without a bundle the list
     * starts empty and mLinkId stays null.
     */
    public static ShopMenuFragment newInstance(Bundle bundle) {
        ShopMenuFragment fragment = new ShopMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerShopMenuComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_menu, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is created in initRecyclerView and must exist before initDatas adds the
        // argument rows to it, so this order matters.
        initRecyclerView();
        initDatas();
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows arrive from initDatas or the presenter callbacks.
        mAdapter = new MenuDragAdapter(new ArrayList<>());
        mAdapter.setFooterView(inflateFooterView());
        showOrHideFooterView();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ComponentModel item = (ComponentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete_menu) {
                // A row with id 0 is removed from the adapter at once, with no confirm dialog and
                // no request. Any other row is deleted through the presenter after confirmation
                // and removed in onMenuDeleteSuccess.
                if (item.id == 0) {
                    adapter.remove(position);
                    showOrHideFooterView();
                } else {
                    new XPopup.Builder(mContext)
                            .asConfirm(getString(R.string.delete_menu), getString(R.string.delete_menu_prompt), getString(R.string.cancel), getString(R.string.delete),
                                    () -> {
                                        if (mPresenter != null) {
                                            // The menu's id comes back so
                                            // onMenuDeleteSuccess removes its current row.
                                            mPresenter.deleteMenu(mLinkId, item.id);
                                        }
                                    }, null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                }
            } else if (view.getId() == R.id.tv_page_name) {
                if (position > 0) {//first tab not support operations
                    Intent intent = new Intent(mContext, PageLibraryActivity.class);
                    intent.putExtra("link_id", mLinkId);
                    intent.putExtra("id", item.id);
                    intent.putExtra("pid", item.relate_id);
                    launchActivity(intent);
                }
            }
        });

        // Lifts the dragged row with elevation while it moves and keeps row 0 fixed during drags.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

                // Any non-idle state raises the row to a translation Z of 30 so it draws above its
                // neighbours; clearView puts it back to 0 when the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setTranslationZ(30);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setTranslationZ(0);
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                final int dragFlags;
                final int swipeFlags = 0;
                if (viewHolder.getAdapterPosition() == 0) {//default tab not movable
                    dragFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    // Rows other than row 0 use the library's default drag and swipe flags.
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
               if (target.getAdapterPosition() == 0) return false;//default tab not draggable

               return super.onMove(recyclerView, source, target);
            }
        };
        ItemTouchHelper touchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        touchHelper.attachToRecyclerView(mRecyclerView);
        // Drags start from each row's iv_drag handle; the false argument turns off starting a drag
        // by long-pressing the row.
        mAdapter.enableDragItem(touchHelper, R.id.iv_drag, false);

        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Sends the complete new order after every drag. false keeps the screen open once
                // onMenuOrderSuccess arrives.
                orderMenus(false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Draws a 1dp divider in the c_eeeeee colour between rows.
        mRecyclerView.addItemDecoration(new CommonDecoration().setColor(ContextCompat.getColor(mContext, R.color.c_eeeeee)).setDividerHeight(SizeUtils.dp2px(1F)));
    }

    private void initDatas() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mLinkId = arguments.getString("link_id");
            // If "menu" is missing or its tabs are null, no rows are added and the list shows only
            // the footer.
            LinkDetailModel.TabBean menus = arguments.getParcelable("menu");
            if (menus != null && menus.tabs != null) {
                mAdapter.addData(menus.tabs);
                showOrHideFooterView();
            }
        }
    }

    private View inflateFooterView() {
        // Inflated with the recycler view's parent for layout params but not attached; the adapter
        // adds it as the footer.
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = mFooterView.findViewById(R.id.tv);
        tv.setText(R.string.add_menu);
        mFooterView.setOnClickListener(v -> {
            if (mPresenter != null) {
                // onMenuAddSuccess appends the returned row and re-checks the footer, which may
                // then hide it.
                mPresenter.addMenu(mLinkId, 0, 1, 1);
            }
        });
        return mFooterView;
    }

    /**
     * The add footer is shown while the list has five rows or fewer and removed above five. For
     * example, with 5 rows the footer shows; after an add makes 6 it disappears, so the footer is
     * not offered once the list passes six. A delete back to 5 brings it back.
     */
    private void showOrHideFooterView() {
        if (mAdapter.getData().size() > 5) {
            mAdapter.removeFooterView(mFooterView);
        } else {
            mAdapter.setFooterView(mFooterView);
        }
    }

    /**
     * Serializes every adapter row with Gson, in adapter order, into a body of the form
     * {"tabs":[...]} and sends it as the menu order. onMenuOrderSuccess closes the host activity
     * when it receives true.
     */
    public void orderMenus(boolean finishAfter) {
        JSONObject dataObject = new JSONObject();
        JSONArray tabObject = new JSONArray();
        try {
            for (ComponentModel model : mAdapter.getData()) {
                tabObject.put(new JSONObject(GsonUtils.toJson(model)));
            }
            dataObject.put("tabs", tabObject);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    dataObject.toString());
            if (mPresenter != null) {
                mPresenter.orderMenu(mLinkId, requestBody, finishAfter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        // Skips showing when the fragment is detached; the dialog object is still created.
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

    /**
     * Finishes the host activity; the cast fails unless mContext is an AppCompatActivity.
     */
    @Override
    public void killMyself() {
        ((AppCompatActivity)mContext).finish();
    }

    @Override
    public void onMenuDeleteSuccess(int menuId) {
        EventBus.getDefault().post(TAG, "site_changed");
        // Removes the first row whose id matches. If no row matches, the list is unchanged, but
        // the footer is still re-checked.
        for (ComponentModel model : mAdapter.getData()) {
            if (model.id == menuId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        showOrHideFooterView();
    }

    @Override
    public void onMenuOrderSuccess(boolean finishAfter) {
        EventBus.getDefault().post(TAG, "site_changed");
        // Drag reorders pass false here, so the screen closes only when orderMenus was called with
        // true.
        if (finishAfter) {
            killMyself();
        }
    }

    @Override
    public void onMenuAddSuccess(ComponentModel model) {
        EventBus.getDefault().post(TAG, "site_changed");
        mAdapter.addData(model);
        showOrHideFooterView();
    }

    @Override
    public void onLinkDetailGetSuccess(LinkDetailModel data) {
        // Replaces all rows with the reloaded tabs. A null tab bean or null tabs leaves the
        // current rows untouched.
        LinkDetailModel.TabBean tab = data.tab;
        if (tab != null && tab.tabs != null) {
            mAdapter.replaceData(tab.tabs);
            showOrHideFooterView();
        }
    }

    /**
     * Runs for "site_changed" posts from other screens, such as the empty sender used by
     * ShopPageFragment. Posts carrying this class's TAG are ignored so its own edits don't trigger
     * a reload.
     */
    @Subscriber(tag = "site_changed")
    public void onSiteChangedEvent(String from) {
        if (mPresenter != null && !TAG.equals(from)) {
            mPresenter.getLinkDetail(mLinkId);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
