/*
 * Shows the slides of one slideshow component as a draggable list. Users can add, edit, reorder
 * and delete slides, or delete the whole component. Ids, origin and existing slides come from the
 * launching intent's extras. The adapter, the footer "add slide" view and its mask then share
 * state: pro users lose the footer at five slides, and other users get the mask at two, which
 * blocks adding. Requests go through the presenter, whose success callbacks update the list and
 * post EventBus change events. Saves and deletes from SlideshowComponentEditActivity return as
 * tagged EventBus events.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSlideshowListComponent;
import com.meltetec.shoplnk.mvp.contract.SlideshowListContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.SlideshowListPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SlideshowDragAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SlideshowListActivity extends BaseActivity<SlideshowListPresenter> implements SlideshowListContract.View {

    private SlideshowDragAdapter mAdapter;
    /**
     * A page id of 0 is treated as absent; the link id is then forwarded to the edit screen
     * instead.
     */
    private String mLinkId;
    private int mCid;
    private int mPageId;
    private int mTabIndex;
    /**
     * The value 2 makes every change notification go out as TAG_PAGE_CHANGED instead of
     * site_changed.
     */
    private int mFrom;
    /**
     * While this mask is VISIBLE, footer clicks are ignored; this is how non-pro users are capped
     * at two slides.
     */
    private View mViewMask;
    /**
     * The "add slide" footer; pro users have it hidden once five slides exist.
     */
    private View mFooterView;

    @BindView(R.id.rv_images)
    RecyclerView mRecyclerView;

    /**
     * Callers supply the keys initDatas reads: link_id, page_id, BUNDLE_COMPONENT_ID,
     * BUNDLE_TAB_INDEX, from and data.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SlideshowListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, and injection fills
        // mPresenter.
        DaggerSlideshowListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_slideshow_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initRecyclerView creates mAdapter, mFooterView and mViewMask, which
        // initDatas then fills and toggles. Running initDatas first would dereference null.
        initToolbar();
        initRecyclerView();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.slideshow);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new SlideshowDragAdapter(new ArrayList<>());
        // The footer is added before any data, so its views exist when initDatas checks the slide
        // limits.
        mAdapter.addFooterView(inflateFooterView());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The slide is captured at click time, so both the delete confirmation and the edit
            // bundle use this row's model.
            ContentModel item = (ContentModel) adapter.getItem(position);
            if (view.getId() == R.id.ib_delete) {
                new XPopup.Builder(SlideshowListActivity.this)
                        .asConfirm(getString(R.string.delete_slide), getString(R.string.delete_slide_prompt),
                                getString(R.string.cancel), getString(R.string.delete), () -> {
                                    if (null != mPresenter) {
                                        // The slide id comes back through onSlideDeleteSuccess
                                        // to find that slide's current row.
                                        mPresenter.deleteSlide(mLinkId, mPageId, item.id);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            } else if (view.getId() == R.id.ib_edit) {
                // Only one of link_id and page_id is written, chosen by whether mPageId is 0.
                // Unlike the footer's add path, the existing slide is passed under "slide".
                Bundle bundle = new Bundle();
                if (mPageId == 0) {
                    bundle.putString("link_id", mLinkId);
                } else {
                    bundle.putInt("page_id", mPageId);
                }
                bundle.putInt("BUNDLE_COMPONENT_ID", mCid);
                bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
                bundle.putInt("from", mFrom);
                bundle.putParcelable("slide", item);
                SlideshowComponentEditActivity.start(SlideshowListActivity.this, bundle);
            }
        });

        // The row being dragged gets a white background and raised elevation. clearView resets
        // both when the drag ends, so recycled rows do not keep the highlight.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

                //拖动时背景颜色
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                    viewHolder.itemView.setTranslationZ(30.0f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                viewHolder.itemView.setBackgroundColor(0);
                viewHolder.itemView.setTranslationZ(0.0f);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging is attached to each row's iv_drag view.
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
                // Each finished drag sends the whole current order built by getRequestBody, not
                // only the moved row, even when the row lands where it started.
                mPresenter.orderSlides(mLinkId, mPageId, mCid, getRequestBody());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Draws a 1dp divider, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1)));
    }

    private void initDatas() {
        // Without extras, the ids keep their defaults (null link, zeros) and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mLinkId = bundle.getString("link_id");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mFrom = bundle.getInt("from");
            ComponentModel componentModel = bundle.getParcelable("data");
            if (null != componentModel) {
                List<ContentModel> subs = componentModel.subs;
                // With slides present, the limits are applied. For example, with three slides a
                // pro user keeps the footer (hidden only at five or more), while a non-pro user
                // gets the mask (shown at two or more).
                if(!CollectionUtils.isEmpty(subs)) {
                    mAdapter.addData(subs);
                    if (Utils.isPro()) {
                        if (mAdapter.getData().size() >= 5) {
                            mFooterView.setVisibility(View.GONE);
                        }
                    } else {
                        if (mAdapter.getData().size() >= 2) {
                            mViewMask.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    private View inflateFooterView() {
        // Inflated with the RecyclerView's parent for layout params but not attached, because the
        // adapter adds it as its footer.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        mViewMask = mFooterView.findViewById(R.id.view_mask);
        ((TextView)mFooterView.findViewById(R.id.tv)).setText(R.string.add_slide);
        mFooterView.setOnClickListener(v -> {
            // A GONE mask means the slide limit has not been reached. The edit screen is then
            // opened with the same ids but no "slide" extra, unlike the edit path.
            if (mViewMask.getVisibility() == View.GONE) {
                Intent intent = new Intent(SlideshowListActivity.this, SlideshowComponentEditActivity.class);
                Bundle bundle = new Bundle();
                if (mPageId == 0) {
                    bundle.putString("link_id", mLinkId);
                } else {
                    bundle.putInt("page_id", mPageId);
                }
                bundle.putInt("BUNDLE_COMPONENT_ID", mCid);
                bundle.putInt("from", mFrom);
                bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
                intent.putExtras(bundle);
                launchActivity(intent);
            }
        });
        return mFooterView;
    }

    /**
     * 按当前顺序构建幻灯片排序请求参数
     */
    private RequestBody getRequestBody() {
        // Builds {"subs":[{"id":...},...]} in adapter order. For example, slides 7, 3 and 9 give
        // {"subs":[{"id":7},{"id":3},{"id":9}]}. If building fails, the literal body [] is sent
        // instead.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            List<ContentModel> data = mAdapter.getData();
            for (int i = 0, l = data.size(); i < l; i++) {
                ContentModel model = data.get(i);
                JSONObject object = new JSONObject();
                object.put("id", model.id);
                jsonArray.put(object);
            }
            jsonObject.put("subs", jsonArray);
            return Utils.createRequestBody(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Utils.createRequestBody("[]");
    }

    @OnClick(R.id.btn_delete_content)
    public void onViewClicked() {
        // Deletes the whole component after confirmation; onComponentDeleteSuccess then notifies
        // and closes the screen.
        new XPopup.Builder(SlideshowListActivity.this)
                .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt),
                        getString(R.string.cancel), getString(R.string.delete), () -> {
                            if (null != mPresenter) {
                                mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                            }
                        }, null, false)
                .bindLayout(R.layout.layout_confirm_cancel_dialog)
                .show();
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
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
    public boolean useEventBus() {
        // registerSticky also delivers sticky events that were posted before registration, such as
        // TAG_CREATE_OR_UPDATE_SLIDE.
        EventBus.getDefault().registerSticky(this);
        return super.useEventBus();
    }

    @Override
    public void onSlideDeleteSuccess(int slideId) {
        // The slide is matched by id rather than position, because rows may have moved since the
        // dialog opened. Only the first match is removed.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == slideId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        // Pro users get the footer back without a count check. For non-pro users the mask is
        // recomputed; for example, going from two slides to one sets it GONE, so adding works
        // again.
        if (Utils.isPro()) {
            mFooterView.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter.getData().size() >= 2) {
                mViewMask.setVisibility(View.VISIBLE);
            } else {
                mViewMask.setVisibility(View.GONE);
            }
        }

        // When mFrom is 2, TAG_PAGE_CHANGED is posted. Otherwise site_changed is posted, carrying
        // the tab index as a string when a page id is set and an empty string when not. The same
        // choice recurs in the other callbacks.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex): "", "site_changed");
        }
    }

    @Override
    public void onComponentDeleteSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex): "", "site_changed");
        }
        // The component no longer exists, so the screen closes after listeners are told.
        killMyself();
    }

    @Override
    public void onSlideOrderSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex): "", "site_changed");
        }
    }

    @Subscriber(tag = "TAG_CREATE_OR_UPDATE_SLIDE")
    public void onEditSlideEvent(ContentModel event) {
        // The sticky event is removed first so a later sticky registration does not deliver it
        // again. A known id replaces its row and returns without touching the limits. An unknown
        // id is appended and the limits are rechecked.
        EventBus.getDefault().removeStickyEvent(ContentModel.class, "TAG_CREATE_OR_UPDATE_SLIDE");
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex): "", "site_changed");
        }
        for (ContentModel model:mAdapter.getData()) {
            if (event.id == model.id) {
                mAdapter.setData(mAdapter.getData().indexOf(model), event);
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(model));
                return;
            }
        }
        mAdapter.addData(event);
        // Pro users have the footer toggled both ways. For non-pro users the mask is only ever
        // shown here, since adding cannot lower the count.
        if (Utils.isPro()) {
            if (mAdapter.getData().size() >= 5) {
                mFooterView.setVisibility(View.GONE);
            } else {
                mFooterView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAdapter.getData().size() >= 2) {
                mViewMask.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscriber(tag = "TAG_SLIDE_DELETED")
    public void onDeleteSlideEvent(int id) {
        for (ContentModel model:mAdapter.getData()) {
            if (model.id == id) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        if (Utils.isPro()) {
            if (mAdapter.getData().size() >= 5) {
                mFooterView.setVisibility(View.GONE);
            } else {
                mFooterView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAdapter.getData().size() >= 2) {
                mViewMask.setVisibility(View.VISIBLE);
            } else {
                mViewMask.setVisibility(View.GONE);
            }
        }
    }
}
