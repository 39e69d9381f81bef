/*
 * Edits a gallery component as a grid of images loaded from the passed ComponentModel, with an add
 * tile kept as the last item. Images are added through a multi-select picker or a batch event,
 * replaced one at a time through a crop picker, removed after the server confirms, and reordered
 * by drag. Each upload first asks the presenter for an upload token, and the presenter then calls
 * back into the view methods here, which upload the files and update the list. Dragging sends the
 * new order at once, while the toolbar button saves the order and closes the page, first creating
 * the component when it has no content yet. Successful changes post an EventBus event so other
 * screens refresh.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.GlideEngine;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.ImageFileCompressEngine;
import com.meltetec.shoplnk.app.ImageFileCropEngine;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerGalleryComponentEditComponent;
import com.meltetec.shoplnk.mvp.contract.GalleryComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.GalleryComponentEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.GalleryComponentAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectProductTypePpw;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GalleryComponentEditActivity extends BaseActivity<GalleryComponentEditPresenter> implements GalleryComponentEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_galleries)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_delete)
    MaterialButton mBtnDelete;
    private GalleryComponentAdapter mAdapter;
    private String mLinkId;
    /**
     * mFrom equal to 2 makes every refresh post TAG_PAGE_CHANGED instead of site_changed.
     * mCreateContent equal to 1 makes the toolbar save create the component before sending images.
     * mCid above zero means the component already exists.
     */
    private int mPageId, mCid, mTabIndex, mCreateContent, mFrom;
    private String mSubtype;
    private List<ContentModel> mSubs;
    /**
     * Set only for the one-column rectangle subtype in initRv; it drives both the grid span count
     * and the spacing decoration.
     */
    private boolean isOneColumn;
    private LoadingDialog mLoadingDialog;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GalleryComponentEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGalleryComponentEditComponent
                .builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_gallery_component_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
        initRv();
    }

    private void initToolbar() {
        setTitle(R.string.gallery);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default of 0 or null, so the delete button stays
        // hidden and mSubtype stays null.
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            // Only an existing component, one with a positive id, can be deleted, so the delete
            // button is shown only then.
            if (mCid > 0) {
                mBtnDelete.setVisibility(View.VISIBLE);
            }
            mFrom = bundle.getInt("from");
            ComponentModel componentModel = bundle.getParcelable("data");
            if (componentModel != null) {
                mSubtype = componentModel.subtype;
                mCreateContent = componentModel.create_content;
                mSubs = componentModel.subs;
            }
        }
    }

    /**
     * Picks the item layout, the add-tile drawable and the column count from mSubtype, then wires
     * deletion, dragging and tapping. An unknown subtype falls back to the two-column square
     * layout. mSubtype must be non-null here, because a switch on a null String throws
     * NullPointerException.
     */
    private void initRv() {
        int layoutResId;
        int viewType;
        switch (mSubtype) {
            case "cmpt-img-listImageRect":
                layoutResId = R.layout.recycle_item_one_column_gallery;
                viewType = R.drawable.ic_rect_image;
                isOneColumn = true;
                break;
            case "cmpt-img-listRow2ImageRect":
                layoutResId = R.layout.recycle_item_two_column_rect_gallery;
                viewType = R.drawable.ic_rect_add;
                break;
            case "cmpt-img-listRow2ImageSquare":
            default:
                layoutResId = R.layout.recycle_item_two_column_square_gallery;
                viewType = R.drawable.ic_add_gallery;
                break;
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, isOneColumn ? 1 : 2));
        mAdapter = new GalleryComponentAdapter(layoutResId, mSubs);
        // Appends the add tile. Its image is an android.resource URI built from the package name
        // and the chosen drawable id. That prefix is how the drag handler, getRequestBody and the
        // tap handler tell the tile apart from real images.
        mAdapter.addData(new ContentModel(String.format(Locale.ROOT, "android.resource://%s/drawable/%d", AppUtils.getAppPackageName(), viewType)));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                ContentModel item = (ContentModel) adapter.getItem(position);
                // An item with id 0 has no server record, so it is dropped from the list locally.
                // Any other id goes to the server, and the row is removed only in
                // onGalleryImageDeleteSuccess.
                if (item.id == 0) {
                    adapter.remove(position);
                    return;
                }
                // 删除图片
                mPresenter.deleteGalleryImage(mLinkId, mPageId, item.id);
            }
        });

        // Keeps the add tile last. The item in the last adapter position gets no drag or swipe
        // flags, and a move whose target is that position is refused, so no image can be dragged
        // past the tile.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    return makeMovementFlags(0, 0);
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                if (target.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging is started from the image view inside each item.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_gallery_image, true);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // not used
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // not used

            }

            // After each drop, sends the full current order to the server as
            // {"images":[{"id":..,"image":..},...]}, skipping the add tile. The final argument
            // false keeps the page open when the sort succeeds.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                JSONObject jsonObject = new JSONObject();
                JSONArray imgs = new JSONArray();
                try {
                    for (ContentModel item : mAdapter.getData()) {
                        if (item.image.contains("android.resource://")) {
                            continue;
                        }
                        JSONObject imgJson = new JSONObject();
                        imgJson.put("id", item.id);
                        imgJson.put("image", item.image);
                        imgs.put(imgJson);
                    }
                    jsonObject.put("images", imgs);
                    if (mPresenter != null) {
                        mPresenter.sortGalleryImages(mLinkId, mPageId, mCid, Utils.createRequestBody(jsonObject.toString()), false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Tapping the add tile opens the SelectProductTypePpw popup with the link id, component id
        // and gallery post type in the bundle. Tapping any other image starts a replacement for
        // that position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                ContentModel contentModel = (ContentModel) adapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putInt("pid", mCid);
                bundle.putInt("type", IConstants.POST_FOR_GALLERY);
                if (contentModel.image.contains("android.resource://")) {
                    bundle.putInt("max", Utils.isPro() ? 9 : 8 - mAdapter.getData().size() + 1);
                    new XPopup.Builder(GalleryComponentEditActivity.this).asCustom(new SelectProductTypePpw(GalleryComponentEditActivity.this, bundle)).show();
                } else {
                    bundle.putInt("pos", pos);
                    replaceImage(pos);
                }
            }
        });
        // Spacing of 10dp uses the same column count as the layout manager, and edges are
        // included.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(isOneColumn ? 1 : 2, SizeUtils.dp2px(10), true));
    }

    /**
     * 替换图片
     */
    private void replaceImage(int position) {
        // Crops to the subtype's aspect ratio and caps the result at 1200 by 1200. The activity is
        // checked as still alive because the picker result can arrive after it has closed. The
        // position travels through the token request to onQiNiuTokenGetSuccess.
        Utils.openAlbum(this, new UCropOptionsBuilder().withMaxResultSize(1200, 1200).withAspectRatio(getCutAspectRatioX(), getCutAspectRatioY()).build(), false, img -> {
            if (ActivityUtils.isActivityAlive(GalleryComponentEditActivity.this)) {
                mPresenter.getQiNiuToken(img, position);
            }
            return null;
        });
    }

    /**
     * Crop width part for the subtype. One-column rectangle gives 3:2, two-column rectangle gives
     * 2:3, and anything else gives a square 1:1. getCutAspectRatioY must keep the matching
     * branches.
     */
    private int getCutAspectRatioX() {
        if ("cmpt-img-listImageRect".equals(mSubtype)) {
            return 3;
        } else if ("cmpt-img-listRow2ImageRect".equals(mSubtype)) {
            return 2;
        }
        return 1;
    }

    private int getCutAspectRatioY() {
        if ("cmpt-img-listImageRect".equals(mSubtype)) {
            return 2;
        } else if ("cmpt-img-listRow2ImageRect".equals(mSubtype)) {
            return 3;
        }
        return 1;
    }

    @Subscriber(tag = "TAG_GALLERY_ADD_IMAGE")
    public void onGalleryAddImageEvent(String pos) {
        // Opens the multi-select picker, whose maximum count is computed with the same expression
        // as the add tile's "max" bundle value.
        selectImage(Utils.isPro() ? 9 : 8 - mAdapter.getData().size() + 1);
    }

    /**
     * Multi-selects images, crops them to the subtype's ratio, compresses them and sends their
     * local paths for a batch upload token. A cancel or an empty result sends nothing.
     */
    private void selectImage(int total) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(false)
                .setMaxSelectNum(total)
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(new ImageFileCropEngine(new UCropOptionsBuilder().withAspectRatio(getCutAspectRatioX(), getCutAspectRatioY()).withMaxResultSize(1200, 1200).build()))
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // onResult Callback
                        List<String> images = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(result)) {
                            for (LocalMedia localMedia : result) {
                                String path;
                                if (localMedia.isCompressed()) {
                                    path = localMedia.getCompressPath();
                                } else if (localMedia.isCut()) {
                                    path = localMedia.getCutPath();
                                } else if (localMedia.isOriginal()) {
                                    path = localMedia.getOriginalPath();
                                } else {
                                    path = localMedia.getPath();
                                    if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                                        File file = UriUtils.uri2File(Uri.parse(path));
                                        if (file != null) {
                                            path = file.getPath();
                                        }
                                    }
                                }
                                images.add(path);
                            }
                            if (ActivityUtils.isActivityAlive(GalleryComponentEditActivity.this)) {
                                mPresenter.getMultiQiNiuToken(images);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // onCancel Callback
                    }
                });
    }

    @Subscriber(tag = "TAG_GALLERY_REPLACE_IMAGE")
    public void onReplaceGalleryImageEvent(int position) {
        replaceImage(position);
    }

    @OnClick({R.id.toolbar_right, R.id.btn_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right) {
            // With no content yet, the component is created first. onComponentCreateSuccess then
            // stores the new id and sends the images. Otherwise the current order is saved and the
            // page closes on success.
            if (mCreateContent == 1) {
                // 还没创建content
                mPresenter.createComponent(mLinkId, mPageId, mCid, 4, mSubtype, getString(R.string.gallery));
            } else {
                mPresenter.sortGalleryImages(mLinkId, mPageId, mCid, getRequestBody(), true);
            }

        } else if (id == R.id.btn_delete) {
            new XPopup.Builder(this)
                    .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt), getString(R.string.cancel), getString(R.string.delete), () -> {
                        if (mPresenter != null) {
                            mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                        }
                    }, null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        }
    }

    /**
     * Builds the same images array that the drag handler sends, in current list order and without
     * the add tile. A JSON error is only printed, so a partial or empty body is still returned.
     */
    private RequestBody getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray imgs = new JSONArray();
            for (ContentModel item : mAdapter.getData()) {
                if (item.image.contains("android.resource://")) {
                    continue;
                }
                JSONObject imgJson = new JSONObject();
                imgJson.put("image", item.image);
                imgJson.put("id", item.id);
                imgs.put(imgJson);
            }
            jsonObject.put("images", imgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Utils.createRequestBody(jsonObject.toString());
    }

    /**
     * Inserts at index 0, ahead of the existing images, so the add tile stays last.
     */
    @Subscriber(tag = "batch_add_gallery")
    public void onBatchAddGalleryEvent(Bundle bundle) {
        ArrayList<ContentModel> contentModels = bundle.getParcelableArrayList("imgs");
        mAdapter.addData(0, contentModels);
    }

    @Override
    public void onComponentUpdateSuccess() {
        // mFrom 2 posts TAG_PAGE_CHANGED with an empty payload. Otherwise site_changed carries the
        // tab index as text when a page id is set, for example mTabIndex 1 gives "1", and an empty
        // string when mPageId is 0.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        //关闭列表页面
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        killMyself();
    }

    @Override
    public void onComponentCreateSuccess(ComponentModel componentModel) {
        // A null model leaves the page open with mCid unchanged. Otherwise mCid must be set before
        // the update, because that call sends it with the images.
        if (componentModel != null) {
            mCid = componentModel.id;
            mPresenter.updateGalleryComponent(mLinkId, mPageId, mCid, getRequestBody(), mTabIndex, true);
        }
    }

    @Override
    public void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel, String path, int pos) {
        if (qiNiuModel != null) {
            // pos is the index captured when the replacement was picked; the item at that index
            // is held so the uploaded URL overwrites that item's image wherever it now is.
            final ContentModel target = mAdapter.getItem(pos);
            QiNiuUtils.putImg(qiNiuModel, path, new QiNiuUtils.QiNiuCallback() {
                @Override
                public void onSuccess(String url) {
                    if (target == null) {
                        return;
                    }
                    target.image = url;
                    int index = mAdapter.getData().indexOf(target);
                    if (index >= 0) {
                        mAdapter.notifyItemChanged(index);
                    }
                }

                @Override
                public void onSuccess(List<String> urls) {
                    // not used
                }

                @Override
                public void onError(String message) {
                    showMessage(message);
                }
            });
        }
    }

    @Override
    public void onComponentDeleteSuccess() {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        killMyself();
    }

    @Override
    public void onMultiQiNiuTokenGetSuccess(QiNiuModel qiNiuModel, List<String> paths) {
        // A null token model makes both this method and onMultiQiNiuTokenGetSuccess do nothing.
        if (qiNiuModel != null) {
            QiNiuUtils.putImgs(qiNiuModel, paths, new QiNiuUtils.QiNiuCallback() {
                @Override
                public void onSuccess(String url) {
                    // not used
                }

                @Override
                public void onSuccess(List<String> urls) {
                    // The loading dialog is hidden on both success and error.
                    hideLoading();
                    List<ContentModel> contentModels = new ArrayList<>();
                    for (String item : urls) {
                        contentModels.add(new ContentModel(item));
                    }
                    // 插入到+号位置之前
                    List<ContentModel> data = mAdapter.getData();
                    // Inserts at size - 1, directly before the add tile. The list is changed in
                    // place, so the whole adapter is refreshed.
                    data.addAll(data.size() - 1, contentModels);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    showMessage(message);
                }
            });
        }
    }

    @Override
    public void onGalleryImageDeleteSuccess(int imageId) {
        // Removal waits for the server to confirm the delete. imageId is the clicked image's id,
        // whose current row is removed.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == imageId) {
                // The loop stops right after the removal, so the list is not iterated further once
                // it has changed.
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
    }

    @Override
    public void onGallerySortSuccess(boolean finishPage) {
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        if (finishPage) {
            killMyself();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is not shown while the activity is finishing.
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
        // A null intent is rejected before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
