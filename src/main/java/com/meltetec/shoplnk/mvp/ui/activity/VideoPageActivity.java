/*
 * Drives the screen that edits a video page: a draggable list of videos with a title field in its
 * header and an "add video" row in its footer. initData must run its steps in order, because the
 * header creates mEtTitle and the adapter must exist before the intent extras prefill them. mPid
 * carries the page id through every presenter call: 0 creates a new page, and any other value
 * loads that page. Presenter callbacks fill in the title, list and id. EventBus events from the
 * video editor replace or append rows. The toolbar button sends the title and the current row
 * order back as JSON.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerVideoPageComponent;
import com.meltetec.shoplnk.mvp.contract.VideoPageContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.VideoPagePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.VideoDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VideoPageActivity extends BaseActivity<VideoPagePresenter> implements VideoPageContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    @BindView(R.id.rv_videos)
    RecyclerView mRecyclerView;

    /**
     * Title field inside the list header; it stays null until inflateHeaderView runs from
     * initRecyclerView.
     */
    private EditText mEtTitle;

    private VideoDragAdapter mAdapter;

    /**
     * Id of the page being edited. 0 means no page exists yet. It is set from the extras or from a
     * created page, then sent with every delete, order and edit request.
     */
    private int mPid;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The bundle's extras are read in initDatas under the keys "pid" or "video".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VideoPageActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        // Needs mEtTitle and mAdapter, so it must come after initRecyclerView. loadNet comes last
        // so it can see any mPid taken from the extras.
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.edit_videos_content);
        mToolbarRight.setVisibility(View.VISIBLE);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoDragAdapter(new ArrayList<>());

        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());

        // Deletion runs only after confirmation. The video's id travels with the request so
        // onVideoDeleteSuccess removes that video's row when the reply arrives.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Read before the dialog opens so the confirm lambda keeps the id of the row that was
            // tapped.
            ContentModel contentModel = (ContentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(VideoPageActivity.this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.delete_video), getString(R.string.delete_video_prompt),
                                getString(R.string.cancel), getString(R.string.delete), () -> {
                            if (mPresenter != null) {
                                mPresenter.deleteVideo(mPid, contentModel.id);
                            }
                        }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContentModel video = (ContentModel) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("page_id", mPid);
            bundle.putInt("BUNDLE_COMPONENT_ID", video.id);
            // The tapped video goes alone into a ComponentModel under "data", with its id under
            // "BUNDLE_COMPONENT_ID", so the editor opens that one video.
            bundle.putParcelable("data", new ComponentModel(null, Collections.singletonList(video), 3));
            VideoEditActivity.start(VideoPageActivity.this, bundle);
        });

        // Marks a row as selected while it is being dragged or swiped, and clears the mark in
        // clearView when the gesture ends, so the row's background can show the drag.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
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
        // Drag starts only from the iv_drag handle; the false argument keeps a long press on the
        // row from starting one.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, false);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(
                new CommonDecoration()
                        .setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                        .setDividerHeight(SizeUtils.dp2px(1)));
    }

    private View inflateHeaderView() {
        // Inflated with the list's parent only for layout params and not attached, because the
        // adapter places the view itself.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_content_header, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) headerView.findViewById(R.id.tv_relate_label)).setText(R.string.page_title);
        mEtTitle = headerView.findViewById(R.id.et_title);

        return headerView;
    }

    private View inflateFooterView() {
        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) footerView.findViewById(R.id.tv)).setText(R.string.add_video);
        // Opens the editor with only "page_id", which adds a new video. The result returns through
        // the "edit_video" event, and onEditVideoEvent appends it.
        footerView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("page_id", mPid);
            VideoEditActivity.start(VideoPageActivity.this, bundle);
        });
        return footerView;
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pid")) {
                mPid = bundle.getInt("pid");
            }
            // Checked after "pid", so if both extras are present the model's id wins. Its title
            // and videos show before the network reply arrives.
            if (bundle.containsKey("video")) {
                ComponentModel model = bundle.getParcelable("video");
                if (model != null) {
                    mPid = model.id;
                    mEtTitle.setText(model.page_title);
                    if (model.subs != null) {
                        mAdapter.addData(model.subs);
                    }
                }
            }
        }
    }

    private void loadNet() {
        // With no page yet, a page named "Video" is created and onPageCreateSuccess stores the new
        // id. Otherwise the existing page is fetched.
        if (mPid == 0) {
            setTitle(R.string.add_video_page);
            mPresenter.createPage("Video", IConstants.PAGE_TYPE_VIDEO);
        } else {
            setTitle(R.string.edit_videos_page);
            mPresenter.getPageInfo(mPid, IConstants.PAGE_TYPE_VIDEO);
        }
    }


    /**
     * Sends the list order as ids. For example, rows with ids 7 then 3 give
     * {"page_title":"…","subs":[{"id":7},{"id":3}]}. If building the JSON throws, the trace is
     * printed and no request is sent.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (mPresenter != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (ContentModel model : mAdapter.getData()) {
                    JSONObject subObject = new JSONObject();
                    subObject.put("id", model.id);
                    jsonArray.put(subObject);
                }
                jsonObject.put("page_title", mEtTitle.getText().toString());
                jsonObject.put("subs", jsonArray);

                RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
                mPresenter.orderVideo(mPid, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips showing the dialog while the activity is finishing.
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
    public void onPageCreateSuccess(PageModel pageModel) {
        // Posted before the null check, so the page list refreshes even when no model comes back.
        EventBus.getDefault().post("", "refresh_page_list");
        if (pageModel != null) {
            // Replaces the 0 id so later delete, order and edit calls target the new page.
            mPid = pageModel.id;
            mEtTitle.setText(pageModel.page_title);
        }
    }

    @Override
    public void onPageInfoGetSuccess(ComponentModel model) {
        if (model != null) {
            if (model.page != null) {
                mEtTitle.setText(model.page.page_title);
            }
            List<ContentModel> modelList = model.subs;
            // A null or empty reply keeps the current rows, for example those prefilled from the
            // "video" extra, rather than clearing them.
            if (!CollectionUtils.isEmpty(modelList)) {
                mAdapter.replaceData(modelList);
            }
        }
    }

    @Override
    public void onVideoDeleteSuccess(int videoId) {
        // Removes only the first row with this id and stops, so the list is never changed while
        // the loop goes on. An unknown id leaves the list as it is.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == videoId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
    }

    @Subscriber(tag = "edit_video")
    public void onEditVideoEvent(ContentModel model) {
        EventBus.getDefault().post("", "site_changed");
        // Replace the matching video in place, otherwise append it
        for (ContentModel contentModel : mAdapter.getData()) {
            if (model.id == contentModel.id) {
                mAdapter.setData(mAdapter.getData().indexOf(contentModel), model);
                return;
            }
        }
        mAdapter.addData(model);
    }

}
