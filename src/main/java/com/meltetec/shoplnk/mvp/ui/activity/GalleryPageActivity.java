/*
 * Edits a gallery page, which is a title plus an ordered list of images, in a list that can be
 * reordered by dragging. The header row holds the title field and the footer row opens the
 * add-image sheet. On start, initData builds the toolbar and list, reads the page id and any
 * passed-in gallery from the intent extras, and then asks the presenter either to create a page or
 * to fetch the existing one. Presenter callbacks and EventBus subscribers then add, replace or
 * remove rows. Deletions and event-driven additions re-check the footer mask, which blocks adding
 * once the grade's image limit is reached. The toolbar's right button sends the title and the
 * current image order back to the presenter.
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
import com.meltetec.shoplnk.di.component.DaggerGalleryPageComponent;
import com.meltetec.shoplnk.mvp.contract.GalleryPageContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.presenter.GalleryPagePresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.GalleryDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectProductTypePpw;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GalleryPageActivity extends BaseActivity<GalleryPagePresenter> implements GalleryPageContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_images)
    RecyclerView mRecyclerView;

    /**
     * Created on the first showLoading call and reused after that; hideLoading does nothing until
     * then.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Id of the page being edited. A value of 0 means no page exists yet, so loadNet creates one,
     * and onPageCreateSuccess then stores the new id. It is passed to the presenter for delete and
     * reorder, and to the image screens.
     */
    private int mPid;
    private GalleryDragAdapter mAdapter;
    /**
     * Lives inside the list header, so it is only non-null after initRecyclerView has inflated
     * that header. initDatas and the presenter callbacks depend on that order.
     */
    private EditText mEtTitle;
    /**
     * Footer overlay whose visibility also serves as the limit-reached flag. The footer click
     * checks it instead of recounting the images.
     */
    private View mViewMask;

    /**
     * Opens this screen with the caller's extras. initDatas reads "pid" and an optional "gallery"
     * ComponentModel from them.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, GalleryPageActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGalleryPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gallery_page;
    }

    /**
     * The order matters. The list and header must exist before initDatas fills the title and the
     * adapter, and mPid must be read before loadNet chooses between create and fetch.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.edit_gallery_content);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GalleryDragAdapter(new ArrayList<>());
        mAdapter.addHeaderView(inflateHeaderView());
        mAdapter.addFooterView(inflateFooterView());
        // Only the delete icon is handled here. The image's id comes back from the presenter so
        // its current row can be removed once the server confirms.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is captured now, so the confirm callback deletes the image that was tapped
            // even if rows move before the user confirms.
            ContentModel data = (ContentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.delete_gallery), getString(R.string.delete_gallery_prompt),
                                getString(R.string.cancel), getString(R.string.delete), () -> {
                            if (mPresenter != null) {
                                mPresenter.deleteGallery(mPid, data.id);
                            }
                        }, null, false).bindLayout(R.layout.layout_confirm_cancel_dialog).show();
            }
        });

        // Tapping a row opens the image editor for that image, passing the page id and the marker
        // "from" = "tab", the same marker the footer's add sheet gets.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContentModel data = (ContentModel) adapter.getItem(position);
            Bundle extras = new Bundle();
            extras.putInt("pid", mPid);
            extras.putString("from", "tab");
            extras.putParcelable("gallery", data);
            GalleryImageEditActivity.start(this, extras);
        });

        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter) {
            // Mark the dragged item as selected while it is being moved
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setSelected(true);
                }
            }

            // clearView runs when the drag ends, so it undoes the selected state set in
            // onSelectedChanged. Without it the row would stay highlighted.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setSelected(false);
            }
        };
        // A drag only changes the order of the adapter's list. The server sees the new order only
        // when onViewClicked sends it.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        // Passing false makes a touch on iv_drag start the drag at once, instead of after a long
        // press.
        mAdapter.enableDragItem(helper, R.id.iv_drag, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration().setColor(ContextCompat.getColor(this, R.color.c_eeeeee)).setDividerHeight(SizeUtils.dp2px(1)));
    }

    private View inflateHeaderView() {
        // Inflated against the list's parent to get layout params, but not attached to it; the
        // adapter adds it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_content_header, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) headerView.findViewById(R.id.tv_relate_label)).setText(R.string.page_title);
        mEtTitle = headerView.findViewById(R.id.et_title);
        return headerView;
    }

    private View inflateFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        mViewMask = footerView.findViewById(R.id.view_mask);
        ((TextView) footerView.findViewById(R.id.tv)).setText(R.string.add_image);
        footerView.setOnClickListener(v -> {
            if (mViewMask.getVisibility() == View.VISIBLE) {
                //当前gallery总数超过限制
                new XPopup.Builder(this)
                        .asConfirm(null, getString(R.string.gallery_too_much_hint),
                                getString(R.string.cancel), getString(R.string.ok), null, null, true)
                        .bindLayout(R.layout.layout_confirm_dialog)
                        .show();
            } else {
                Bundle extras = new Bundle();
                extras.putInt("pid", mPid);
                extras.putString("from", "tab");
                extras.putInt("type", IConstants.POST_FOR_GALLERY);
                // max is how many more images the picker may take, counted from 16. For example,
                // with 12 images present, 4 remain.
                extras.putInt("max", 16 - mAdapter.getData().size());
                new XPopup.Builder(this).asCustom(new SelectProductTypePpw(this, extras)).show();
            }
        });
        return footerView;
    }

    /**
     * Reads the extras in two stages. "pid" is read first; then a "gallery" ComponentModel, if
     * present, replaces that id and fills in the title and images. Without extras, mPid stays 0
     * and loadNet creates a new page.
     */
    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPid = extras.getInt("pid");
            if (extras.containsKey("gallery")) {
                ComponentModel componentModel = extras.getParcelable("gallery");
                if (componentModel != null) {
                    mPid = componentModel.id;
                    mEtTitle.setText(componentModel.page_title);
                    if (componentModel.subs != null) {
                        mAdapter.addData(componentModel.subs);
                        // The pro grade decides how many images the gallery may hold
                        switch (Utils.getProGrade()) {
                            case 1:
                                if (mAdapter.getData().size() >= 20)
                                    mViewMask.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                if (mAdapter.getData().size() >= 50)
                                    mViewMask.setVisibility(View.VISIBLE);
                                break;
                            default:
                                if (mAdapter.getData().size() >= 10)
                                    mViewMask.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * An mPid of 0 means no page exists yet, so one is created with the title "Gallery". Otherwise
     * the existing page is fetched along with its images.
     */
    private void loadNet() {
        if (mPid == 0) {
            setTitle(R.string.add_gallery_page);
            mPresenter.createPage("Gallery", IConstants.PAGE_TYPE_GALLERY);
        } else {
            setTitle(R.string.edit_gallery_page);
            mPresenter.getPageInfo(mPid, IConstants.PAGE_TYPE_GALLERY);
        }
    }

    /**
     * Saves the title and the order together. The body is {"page_title": ..., "subs": [{"id":
     * ...}, ...]}, with ids in the current list order, so after dragging B above A it sends
     * [{id:B},{id:A}]. A JSON error is only printed, and then nothing is sent.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (mPresenter != null) {
            try {
                JSONObject params = new JSONObject();
                JSONArray arrays = new JSONArray();
                for (ContentModel contentModel : mAdapter.getData()) {
                    JSONObject object = new JSONObject();
                    object.put("id", contentModel.id);
                    arrays.put(object);
                }

                params.put("page_title", mEtTitle.getText().toString());
                params.put("subs", arrays);

                RequestBody requestBody = RequestBody.Companion.create(params.toString(), MediaType.parse("application/json;charset=utf-8"));
                mPresenter.orderGallery(mPid, requestBody);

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
        // Skips showing the dialog while the activity is finishing, so a late presenter call does
        // not show it on a closing window.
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
        // The refresh event is posted even when pageModel is null. When it is present, the new id
        // is adopted so that later delete and save calls target this page.
        EventBus.getDefault().post("", "refresh_page_list");
        if (pageModel != null) {
            mPid = pageModel.id;
            mEtTitle.setText(pageModel.page_title);
        }
    }

    @Override
    public void onPageInfoGetSuccess(ComponentModel componentModel) {
        // The title changes only if the nested page object is present. The images replace the list
        // only when the returned list is non-empty, so an empty result keeps any rows already
        // filled in from the extras.
        if (componentModel != null) {
            if (componentModel.page != null) {
                mEtTitle.setText(componentModel.page.page_title);
            }
            List<ContentModel> data = componentModel.subs;
            if (!CollectionUtils.isEmpty(data)) {
                mAdapter.replaceData(data);
            }
        }
    }

    /**
     * Finds the row by id rather than by position, because the list may have been reordered or
     * changed while the request ran. An id that is not in the list removes nothing, but the footer
     * is still re-checked.
     */
    @Override
    public void onGalleryDeleteSuccess(int galleryId) {
        EventBus.getDefault().post("", "site_changed");
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == galleryId) {
                // The break is required, because removing from the list while the for-each loop
                // continues would make the next iteration fail.
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        updateFooterViewStatus();
    }

    /**
     * Uses the same limits as initDatas (grade 1: 20, grade 2: 50, otherwise 10), but also hides
     * the mask when the count is under the limit. For example, deleting the 20th image at grade 1
     * leaves 19 and allows adding again.
     */
    private void updateFooterViewStatus() {
        switch (Utils.getProGrade()) {
            case 1:
                if (mAdapter.getData().size() >= 20)
                    mViewMask.setVisibility(View.VISIBLE);
                else
                    mViewMask.setVisibility(View.GONE);
                break;
            case 2:
                if (mAdapter.getData().size() >= 50)
                    mViewMask.setVisibility(View.VISIBLE);
                else
                    mViewMask.setVisibility(View.GONE);
                break;
            default:
                if (mAdapter.getData().size() >= 10)
                    mViewMask.setVisibility(View.VISIBLE);
                else
                    mViewMask.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * An image whose id is already in the list replaces that row in place and returns, with the
     * count unchanged. An unknown id is appended, and then the limit is re-checked.
     */
    @Subscriber(tag = "edit_gallery")
    public void onEditGalleryEvent(ContentModel data) {
        EventBus.getDefault().post("", "site_changed");
        for (ContentModel subs : mAdapter.getData()) {
            if (data.id == subs.id) {
                mAdapter.setData(mAdapter.getData().indexOf(subs), data);
                return;
            }
        }
        mAdapter.addData(data);
        updateFooterViewStatus();
    }

    /**
     * The add sheet's upload: a new image of this page, edited on its own screen.
     */
    @Subscriber(tag = "TAG_GALLERY_ADD_IMAGE")
    public void onGalleryAddImageEvent(String pos) {
        // Opens the image editor with only the page id and no existing image, so it starts a new
        // one; pos is not used.
        Bundle extras = new Bundle();
        extras.putInt("pid", mPid);
        GalleryImageEditActivity.start(this, extras);
    }

    /**
     * The images picked from a feed ("imgs") join the list.
     */
    @Subscriber(tag = "batch_add_gallery")
    public void onBatchAddGalleryEvent(Bundle bundle) {
        EventBus.getDefault().post("", "site_changed");
        // The list under "imgs" is appended as given, with no check against the limit before
        // adding; the mask is updated only afterwards.
        mAdapter.addData(bundle.<ContentModel>getParcelableArrayList("imgs"));
        updateFooterViewStatus();
    }
}
