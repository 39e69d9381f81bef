/*
 * Edits the list of videos that belongs to one content item, identified by mPid. The screen has a
 * title header, a list of videos that can be reordered by dragging, and a footer that opens the
 * editor for a new video. Extras supply the link id, the source ("tab" or "content") and
 * optionally an existing component whose subs fill the list. When no id is known, loadNet asks the
 * presenter to create the item, and onVideoCreateSuccess stores the new id. Save sends the title
 * and the video ids in their current order. Changes made in the video editor come back through the
 * "edit_video" event and replace or append rows.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.di.component.DaggerHomeVideoEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeVideoEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.presenter.HomeVideoEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.VideoDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * edit videos
 */

public class HomeVideoEditActivity extends BaseActivity<HomeVideoEditPresenter> implements HomeVideoEditContract.View {

    @BindView(R.id.tv_page_label)
    TextView mTvPageLabel;
    @BindView(R.id.rv_videos)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    /**
     * Lives in the list header and is assigned by inflateHeaderView, so it is null until
     * initRecyclerView has run.
     */
    private EditText mEtTitle;
    private String mLinkId, mFrom, mImage;
    /**
     * mPid is the content item's id and stays 0 until an existing component supplies it or a
     * create call succeeds. mImgType travels with mImage into the tab create call.
     */
    private int mPid, mImgType;
    private VideoDragAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    public static void start(Context mContext, Bundle bundle){
        Intent intent = new Intent(mContext, HomeVideoEditActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeVideoEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_video_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: initDatas writes into the header's title field and the adapter built
        // here, and loadNet checks the mPid that initDatas may set.
        initToolbar();
        initRecyclerView();
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.edit_videos_content);
        // The toolbar's right-hand text acts as Save and is handled in onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoDragAdapter(new ArrayList<>());
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());
        // Of the row's child clicks, only the delete icon is handled.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContentModel item = (ContentModel) adapter.getItem(position);
            if ( view.getId() == R.id.iv_delete ){
                // Outside taps do not close this dialog, so the user must choose Cancel or Delete;
                // the confirm callback is the one that runs on Delete.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                                getString(R.string.delete_video),
                                getString(R.string.delete_video_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if ( mPresenter != null ){
                                        // The video's id comes back so that
                                        // onVideoDeleteSuccess can remove that video's current row.
                                        mPresenter.deleteVideo(mLinkId, item.id, mFrom);
                                    }
                                },
                                null,
                                false
                                )
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });
        // Tapping a row opens the editor for that one video, wrapped in a component that holds
        // only that video and is passed under "data".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContentModel video = (ContentModel) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("BUNDLE_COMPONENT_ID", video.id);
            bundle.putInt("from", IConstants.BUNDLE_FROM_CONTENT);
            bundle.putParcelable("data", new ComponentModel(null, Collections.singletonList(video), 3));
            VideoEditActivity.start(this, bundle);
        });
        // The dragged row is raised by a translationZ of 30 while it is dragged or swiped and set
        // back to 0 in clearView when released.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter){
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if ( actionState != ItemTouchHelper.ACTION_STATE_IDLE ) {
                    viewHolder.itemView.setTranslationZ(30);
                }
            }
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setTranslationZ(0);
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        // Passing false makes dragging start from a touch on the drag handle rather than from a
        // long press; the adapter keeps its data in the dragged order.
        mAdapter.enableDragItem(helper, R.id.iv_drag, false);
        mRecyclerView.setAdapter(mAdapter);
        // Adds a 1dp divider in the c_eeeeee colour between rows.
        mRecyclerView.addItemDecoration(
                new CommonDecoration()
                        .setColor(ContextCompat.getColor(this,R.color.c_eeeeee))
                        .setDividerHeight(SizeUtils.dp2px(1))
        );
    }

    private View inflateHeaderView(){
        View headerView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_content_header, (ViewGroup) mRecyclerView.getParent(), false);
        mEtTitle = headerView.findViewById(R.id.et_title);
        return headerView;
    }

    private View inflateFooterView(){
        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)footerView.findViewById(R.id.tv)).setText(R.string.add_video);
        // No "data" entry is passed, so the editor opens for a new video of this list (pid).
        footerView.setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            // mPid is read when the footer is tapped, so an id that arrives later from a create
            // call is the one used.
            bundle.putInt("pid", mPid);
            bundle.putInt("from", IConstants.BUNDLE_FROM_CONTENT);
            intent.putExtras(bundle);
            launchActivity(intent);
        });
        return footerView;
    }


    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null ){
            mLinkId = bundle.getString("link_id");
            mFrom = bundle.getString("from"); // tab or content
            // The delete-content button appears only when an existing component is passed under
            // "video".
            if ( bundle.containsKey("video") ){
                mBtnDelete.setVisibility(View.VISIBLE);
                ComponentModel componentModel = (ComponentModel) bundle.getParcelable("video");
                if ( componentModel != null ){
                    mPid = componentModel.id;
                    mImage = componentModel.image;
                    mImgType = componentModel.image_type;
                    // The page label's visibility comes from the layout, since this class never
                    // changes it, and that visibility decides whether the page title or the plain
                    // title fills the field.
                    if ( mTvPageLabel.getVisibility() == View.VISIBLE ){ // show page title
                        mEtTitle.setText(componentModel.page_title);
                    } else {
                        mEtTitle.setText(componentModel.title);
                    }
                    if ( componentModel.subs != null ){
                        // Rows come only from the passed component's subs; nothing is loaded from
                        // the network when the id is non-zero.
                        mAdapter.addData(componentModel.subs);
                    }
                }
            }
        }
    }

    private void loadNet() {
        // A create request is sent only when no id was passed (mPid 0). Sources other than "tab"
        // and "content" send nothing.
        if ( mPresenter != null && mPid == 0 ){
            if ( TextUtils.equals("tab", mFrom) ){
                mPresenter.editVideoTab(mLinkId, mPid, "Videos", mImage, mImgType, 3, false);
            } else if ( TextUtils.equals("content", mFrom) ){
                mPresenter.editVideoContent(mLinkId, mPid, 1, "Videos", 3, false);
            }
        }
    }

    @OnClick({R.id.btn_delete, R.id.toolbar_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_delete) {
            // This dialog keeps the default dismissal on an outside tap, unlike the row delete
            // dialog. Confirming deletes the whole content item, not a single video.
            new XPopup.Builder(this)
                    .asConfirm(
                            getString(R.string.delete_content),
                            getString(R.string.delete_content_prompt),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            () -> {
                                if ( mPresenter != null ){
                                    mPresenter.deleteContent(mLinkId, mPid);
                                }
                            },
                            null,
                            false
                    )
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        } else if (id == R.id.toolbar_right) {
            if ( mPresenter != null ){
                // The body carries ids in the adapter's current order, so a drag changes what is
                // saved. For example, rows 5 then 2 give
                // {"state":1,"title":"…","subs":[{"id":5},{"id":2}]}.
                try {
                    JSONObject object = new JSONObject();
                    JSONArray array = new JSONArray();
                    for ( ContentModel contentModel : mAdapter.getData() ){
                        JSONObject obj = new JSONObject();
                        obj.put("id", contentModel.id);
                        array.put(obj);
                    }
                    object.put("state", 1);
                    object.put("title", mEtTitle.getText().toString());
                    object.put("subs", array);
                    RequestBody requestBody = RequestBody.Companion
                            .create(object.toString(), MediaType
                                    .parse("application/json;charset=utf-8"));
                    mPresenter.orderSubContent(mLinkId, "video", mPid, mFrom, requestBody);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and then reused, and it is not shown while the activity is
        // finishing.
        if ( mLoadingDialog == null ){
            mLoadingDialog = new LoadingDialog(this);
        }
        if ( !isFinishing() ){
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if ( mLoadingDialog != null ){
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.meltetec.shoplnk.app.utils.Utils.snackbarText(message);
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
    public void onVideoDeleteSuccess(int videoId) {
        // Removes the first row whose id matches the deleted video. The break leaves the loop
        // straight after the removal, so the modified list is not iterated again; an unknown id
        // changes nothing.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == videoId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
    }

    @Override
    public void onVideoCreateSuccess(ComponentModel componentModel) {
        if ( componentModel != null ){
            // From here on, Save, delete and the footer's add all use the new id.
            mPid = componentModel.id;
            // update video page title
            mEtTitle.setText(componentModel.title);

            // From a tab, the new component is posted under "add_tab" for the tab list. Otherwise,
            // an empty "site_changed" event signals that the site changed.
            if ( TextUtils.equals("tab", mFrom) ){ // tab, refresh tab page list
                EventBus.getDefault().post(componentModel, "add_tab");
            } else { // notify that the site changed
                EventBus.getDefault().post("", "site_changed");
            }
        }
    }

    /**
     * Replaces the first row that has the edited video's id and keeps its position; if no row has
     * that id, the video is appended at the end.
     */
    @Subscriber(tag = "edit_video")
    public void onEditVideoEvent(ContentModel contentModel){
        // notify that the site changed
        EventBus.getDefault().post("", "site_changed");
        // update video sub list
        boolean exists = false;
        for ( ContentModel temp : mAdapter.getData() ){
            if ( contentModel.id == temp.id ){
                mAdapter.setData(mAdapter.getData().indexOf(temp), contentModel);
                exists = true;
                break;
            }
        }
        if ( !exists ){
            mAdapter.addData(contentModel);
        }
    }
}
