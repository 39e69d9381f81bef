/*
 * Edits the tab bar of one site. mTabs is the single list behind both the horizontal style preview
 * and the draggable tab list, so each change made through the list adapter is followed by a notify
 * on the preview adapter. Adds, deletes and reorders go to the presenter, whose success callbacks
 * update the list and post a "site_changed" event carrying this fragment's TAG. The same event
 * from other senders makes the fragment reload the whole detail and rebuild the list. Views and
 * adapters are created in initView, which must run before initData fills the list.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerBioShopTabComponent;
import com.meltetec.shoplnk.mvp.contract.BioShopTabContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.BioShopTabPresenter;
import com.meltetec.shoplnk.mvp.ui.activity.BioTabCustomizeActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLibraryActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.BioTabDragAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.TabStyleAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.ContentTypeBotPpw;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar of a bio site: a preview of the tabs, a link to the tab style editor, and the tab
 * list, where tabs are renamed, reordered by drag, linked to pages, deleted and added.
 */
public class BioShopTabFragment extends BaseFragment<BioShopTabPresenter> implements BioShopTabContract.View {

    /**
     * Sent as the payload of this fragment's site_changed posts, so onSiteChangedEvent can skip
     * its own events.
     */
    private static final String TAG = "BioShopTabFragment";
    /**
     * Mutable list of tabs, cleared and refilled by setDetail and edited in place by adds, deletes
     * and drags.
     */
    private final List<ComponentModel> mTabs = new ArrayList<>();
    private BioTabDragAdapter mAdapter;
    private TabStyleAdapter mStyleAdapter;
    private View mFooterView;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    /**
     * Last loaded site detail, handed to the style editor.
     */
    private LinkDetailModel mDetailModel;

    public static BioShopTabFragment newInstance(Bundle bundle) {
        BioShopTabFragment fragment = new BioShopTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBioShopTabComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bio_shop_tab, container, false);
        RecyclerView rvStyle = view.findViewById(R.id.rv_tab_style);
        rvStyle.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The preview shares mTabs with the draggable list.
        mStyleAdapter = new TabStyleAdapter(mTabs);
        rvStyle.setAdapter(mStyleAdapter);
        view.findViewById(R.id.tv_customize).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            // The customize screen receives the site id and the detail held at the moment of the
            // tap.
            bundle.putParcelable("detail", mDetailModel);
            BioTabCustomizeActivity.start(mContext, bundle);
        });
        initRecyclerView(view.findViewById(R.id.rv_tabs));
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            // Requires mAdapter and mStyleAdapter, which initView created.
            setDetail(bundle.getParcelable("detail"));
        }
    }

    private void setDetail(LinkDetailModel detail) {
        mDetailModel = detail;
        // The list is cleared before the refill so a reload does not append duplicates; a missing
        // detail, tab bar or tab list leaves it empty.
        mTabs.clear();
        if (detail != null && detail.tab != null && detail.tab.tabs != null) {
            mTabs.addAll(detail.tab.tabs);
        }
        mAdapter.notifyDataSetChanged();
        mStyleAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAdapter = new BioTabDragAdapter(mTabs);
        // Inflated against the list's parent without attaching, so its layout params resolve; the
        // adapter places it after the rows.
        mFooterView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_content_footer, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) mFooterView.findViewById(R.id.tv)).setText(R.string.add_tab);
        // New tabs made from this popup come back through the add_tab subscribers below.
        mFooterView.setOnClickListener(v -> new XPopup.Builder(mContext)
                .asCustom(new ContentTypeBotPpw(mContext, "bio_shop", mLinkId))
                .show());
        mAdapter.setFooterView(mFooterView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ComponentModel item = (ComponentModel) adapter.getItem(position);
            // With no item at this position there is nothing to act on.
            if (item == null) return;
            if (view.getId() == R.id.iv_delete_tab) {
                // Deletes only after confirmation; the list itself changes in onTabDeleteSuccess,
                // not here.
                new XPopup.Builder(mContext)
                        .asConfirm(getString(R.string.delete_tab), getString(R.string.delete_tab_prompt), getString(R.string.cancel), getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteTab(mLinkId, item.id);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            } else if (view.getId() == R.id.tv_page_name && position > 0) {
                // Only tabs after the first open the page library; it receives the tab's id as
                // "id" and its relate_id as "pid".
                Intent intent = new Intent(mContext, PageLibraryActivity.class);
                intent.putExtra("link_id", mLinkId);
                intent.putExtra("id", item.id);
                intent.putExtra("pid", item.relate_id);
                launchActivity(intent);
            }
        });
        // The first tab stays first: it is neither dragged nor displaced.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // No header view is set, so adapter position 0 is the first tab.
                if (viewHolder.getAdapterPosition() == 0) {
                    return makeMovementFlags(0, 0);
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Refusing target 0 stops another tab from being dropped above the first.
                return target.getAdapterPosition() != 0 && super.onMove(recyclerView, viewHolder, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The row layout has no drag handle: a long press on the row starts the drag.
        mAdapter.enableDragItem(itemTouchHelper, 0, true);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The drag has already reordered mTabs. The preview redraws and the new order is
                // saved without closing the screen and without the empty-title check.
                mStyleAdapter.notifyDataSetChanged();
                orderTabs(false);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new CommonDecoration().setColor(ContextCompat.getColor(mContext, R.color.c_eeeeee)).setDividerHeight(SizeUtils.dp2px(1)));
    }

    /**
     * Saves every tab, with its title, in list order; with shouldExit, an empty title stops the
     * save and the screen closes once it succeeds.
     */
    public void orderTabs(boolean shouldExit) {
        // Example: tabs "Home" and "" with shouldExit true show a toast and send nothing; with
        // shouldExit false the order is still sent.
        if (shouldExit) {
            for (ComponentModel tab : mTabs) {
                if (TextUtils.isEmpty(tab.title)) {
                    ToastUtils.showShort(R.string.tab_name_empty_hint);
                    return;
                }
            }
        }
        try {
            JSONArray tabs = new JSONArray();
            for (ComponentModel tab : mTabs) {
                // Each tab goes through Gson and back into a JSONObject, so the body carries all
                // its serialized fields, as {"tabs":[{...},{...}]}.
                tabs.put(new JSONObject(GsonUtils.toJson(tab)));
            }
            JSONObject body = new JSONObject();
            body.put("tabs", tabs);
            mPresenter.orderTab(mLinkId, Utils.createRequestBody(body.toString()), shouldExit);
        } catch (Exception e) {
            // Any JSON error is only logged: no request is sent and the user is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void onTabAddSuccess(ComponentModel componentModel) {
        // Posting with TAG as the payload tells other subscribers the site changed, while this
        // fragment's own subscriber ignores it.
        EventBus.getDefault().post(TAG, "site_changed");
        // Appends after the last tab, ahead of the footer.
        mAdapter.addData(componentModel);
        mStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabDeleteSuccess(int tabId) {
        EventBus.getDefault().post(TAG, "site_changed");
        // Removes the first tab with that id. If none matches, the list stays as it is, but the
        // event has already been posted.
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).id == tabId) {
                mAdapter.remove(i);
                break;
            }
        }
        mStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabsOrderSuccess(boolean isTabOrder) {
        EventBus.getDefault().post(TAG, "site_changed");
        // true closes the host activity; false keeps the editor open.
        if (isTabOrder) {
            killMyself();
        }
    }

    @Override
    public void onLinkDetailGetSuccess(LinkDetailModel model) {
        // Replaces the whole list with the reloaded tabs, whatever mTabs held before.
        setDetail(model);
    }

    /**
     * A tab made by a content editor opened from the add button.
     */
    @Subscriber(tag = "add_tab")
    public void onAddTabEvent(ComponentModel componentModel) {
        // Both add_tab subscribers share a tag; the event bus delivers to the one whose parameter
        // type matches the posted object, ComponentModel here.
        mAdapter.addData(componentModel);
        mStyleAdapter.notifyDataSetChanged();
    }

    /**
     * A page made by a page editor opened from the add button (About, Contact form, Bio link): a
     * new tab shows it.
     */
    @Subscriber(tag = "add_tab")
    public void onAddPageTabEvent(PageModel page) {
        // Unlike a ComponentModel event, a page first needs a tab made through the presenter; it
        // reaches the list through onTabAddSuccess.
        mPresenter.addPageTab(mLinkId, page);
    }

    @Subscriber(tag = "site_changed")
    public void onSiteChangedEvent(String tag) {
        // Reloads only on events from other senders; each reload rebuilds the list through
        // onLinkDetailGetSuccess.
        if (mPresenter != null && !TAG.equals(tag)) {
            mPresenter.getLinkDetail(mLinkId);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        // No dialog is shown once the fragment is detached from its activity.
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
     * Assumes the host, mContext, is an AppCompatActivity, and closes the whole host, not just
     * this fragment.
     */
    @Override
    public void killMyself() {
        ((AppCompatActivity) mContext).finish();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
