/*
 * Edits one gallery: its title and an ordered, draggable list of images, opened from either a tab
 * ("tab") or a content section ("content"), as the "from" extra says. initDatas fills the fields
 * and the list from the intent extras. If no gallery id arrives, loadNet asks the presenter to
 * create one, and onGalleryCreateSuccess stores the id it receives in mPid. EventBus subscribers
 * update the adapter when images are edited, added or batch-added. A mask over the footer blocks
 * adding once the list reaches a limit that depends on the grade, and the toolbar action sends the
 * title and the image ids in their current order.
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
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerHomeGalleryEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeGalleryEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.presenter.HomeGalleryEditPresenter;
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

public class HomeGalleryEditActivity extends BaseActivity<HomeGalleryEditPresenter> implements HomeGalleryEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_page_label)
    TextView mTvPageLabel;
    @BindView(R.id.rv_images)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;

    /**
     * Holds the "link_id" extra; every presenter call and every child screen's bundle receives it.
     */
    private String mLinkId;
    /**
     * Id of the gallery being edited; it stays 0 until set from the "gallery" extra or by
     * onGalleryCreateSuccess, and loadNet only creates a gallery while it is still 0.
     */
    private int mPid;
    private int mImgType;
    private String mImage;
    /**
     * "tab" or "content" in the handled cases; it decides the header label in initDatas and which
     * create call loadNet makes.
     */
    private String mFrom;
    private GalleryDragAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Footer overlay shown once the list is full; its visibility decides whether a footer tap
     * opens the add sheet or an upgrade prompt.
     */
    private View mViewMask;
    private EditText mEtTitle;
    private TextView mTvTitle;
    /**
     * initDatas raises this to 20 or 50 by grade, but only when the incoming gallery has a subs
     * list; it bounds how many images the add sheet may offer.
     */
    private int mMaxImgCount = 10;//default max img count

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomeGalleryEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent( AppComponent appComponent) {
        DaggerHomeGalleryEditComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView( Bundle savedInstanceState) {
        return R.layout.activity_home_gallery_edit;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        // The order matters: initRecyclerView inflates the header and footer that initDatas writes
        // into, and loadNet reads the mPid and mFrom that initDatas sets.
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
        // Only the delete icon inside a row is handled; confirming asks the presenter to delete
        // that image, and onGalleryDeleteSuccess removes the row once it receives the image's id.
        mAdapter.setOnItemChildClickListener(( adapter, view, position) -> {
            ContentModel model = (ContentModel) adapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.delete_gallery), getString(R.string.delete_gallery_prompt),
                                getString(R.string.cancel), getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteGallery(mLinkId, model.id, mFrom);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
            }
        });
        // Opens the tapped image for editing, passing the gallery's link id, pid and source along
        // with the image under "gallery".
        mAdapter.setOnItemClickListener(( adapter, view, position) -> {
            ContentModel model = (ContentModel) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("pid", mPid);
            bundle.putString("from", mFrom);
            bundle.putParcelable("gallery", model);
            GalleryImageEditActivity.start(this, bundle);
        });
        //init item touch helper
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged( RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setTranslationZ(30f);
                }
            }

            @Override
            public void clearView( RecyclerView recyclerView,  RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setTranslationZ(0);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // enable dragging items by the drag handle only
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration().setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1f)));
    }

    private View inflateHeaderView() {
        // Passing the parent with attachToRoot false gives the header layout params from the
        // list's parent without attaching it there; the adapter adds it as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_content_header, (ViewGroup) mRecyclerView.getParent(), false);
        mTvTitle = view.findViewById(R.id.tv_relate_label);
        mEtTitle = view.findViewById(R.id.et_title);
        return view;
    }

    private View inflateFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        mViewMask = view.findViewById(R.id.view_mask);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(R.string.add_image);
        view.setOnClickListener(( view1) -> {
            // A visible mask means the list is at its limit, so the tap shows an upgrade dialog
            // chosen by grade instead of the add sheet; confirming any of these dialogs opens
            // PurchaseActivity with the gallery-count source.
            if (mViewMask.getVisibility() == View.VISIBLE) {
                if (Utils.isPro()) {
                    switch (Utils.getProGrade()) {
                        case 1:
                            new XPopup.Builder(this)
                                    .asConfirm(null, getString(R.string.personal_gallery_exceed_limit),
                                            getString(R.string.cancel), getString(R.string.upgrade),
                                            () -> {
                                                PurchaseActivity.start(HomeGalleryEditActivity.this, ProSource.GalleryCount.getValue());
                                            }, null, false)
                                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                                    .show();
                            break;
                        case 2:
                            new XPopup.Builder(this)
                                    .asConfirm(null, getString(R.string.business_gallery_exceed_limit),
                                            getString(R.string.cancel), getString(R.string.upgrade),
                                            () -> {
                                                PurchaseActivity.start(HomeGalleryEditActivity.this, ProSource.GalleryCount.getValue());
                                            }, null, true)
                                    .bindLayout(R.layout.layout_confirm_dialog)
                                    .show();
                            break;
                    }
                } else {
                    new XPopup.Builder(this)
                            .asConfirm(null, getString(R.string.basic_gallery_exceed_limit),
                                    getString(R.string.cancel), getString(R.string.upgrade),
                                    () -> {
                                        PurchaseActivity.start(HomeGalleryEditActivity.this, ProSource.GalleryCount.getValue());
                                    }, null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("link_id", mLinkId);
                bundle.putInt("pid", mPid);
                bundle.putString("from", mFrom);
                bundle.putInt("type", IConstants.POST_FOR_GALLERY);
                // The sheet may add only the room that is left: with grade 1 and 15 loaded images,
                // mMaxImgCount is 20, so "max" is 5.
                bundle.putInt("max", mMaxImgCount - mAdapter.getData().size());
                new XPopup.Builder(this)
                        .asCustom(new SelectProductTypePpw(this, bundle))
                        .show();
            }
        });
        return view;
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mFrom = bundle.getString("from");
            // Only the "tab" source relabels the header and shows mTvPageLabel; the code below
            // checks that visibility to pick page_title over title.
            if (TextUtils.equals(mFrom, "tab")) {
                mTvTitle.setText(R.string.page_title);
                mTvPageLabel.setVisibility(View.VISIBLE);
                setTitle(R.string.edit_gallery_page);
            }
            if (bundle.containsKey("gallery")) {
                mBtnDelete.setVisibility(View.VISIBLE);
                ComponentModel model = bundle.getParcelable("gallery");
                if (model != null) {
                    mPid = model.id;
                    mImage = model.image;
                    mImgType = model.image_type;
                    if (mTvPageLabel.getVisibility() == View.VISIBLE) {
                        mEtTitle.setText(model.page_title);
                    } else {
                        mEtTitle.setText(model.title);
                    }
                    if (model.subs != null) {
                        mAdapter.addData(model.subs);
                        // Sets the limit and shows the mask when the loaded images already fill
                        // it: with grade 2, 50 images mask the footer and 49 do not.
                        switch (Utils.getProGrade()) {
                            case 1:
                                mMaxImgCount = 20;
                                if (mAdapter.getData().size() >= 20) {
                                    mViewMask.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                                mMaxImgCount = 50;
                                if (mAdapter.getData().size() >= 50) {
                                    mViewMask.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                if (mAdapter.getData().size() >= 10) {
                                    mViewMask.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    private void loadNet() {
        // Runs only when no gallery id has arrived; a source other than "tab" or "content" sends
        // nothing, so mPid stays 0.
        if (mPresenter != null && mPid == 0) {
            if (TextUtils.equals("tab", mFrom)) {
                mPresenter.editGalleryTab(mLinkId, mPid, "Gallery", mImage, mImgType, 4, false);
            } else if (TextUtils.equals("content", mFrom)) {
                mPresenter.editGalleryContent(mLinkId, mPid, 1, "Gallery", 4, false);
            }
        }
    }

    @OnClick({R.id.toolbar_right, R.id.btn_delete})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                if (mPresenter != null) {
                    // Builds {"state":1,"title":...,"subs":[{"id":...},...]} with the ids in the
                    // adapter's current order, so rows dragged into the order 7, 3 send
                    // [{"id":7},{"id":3}]; if building fails, the error is printed and nothing is
                    // sent.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        List<ContentModel> imgs = mAdapter.getData();
                        for (ContentModel img : imgs) {
                            JSONObject item = new JSONObject();
                            item.put("id", img.id);
                            jsonArray.put(item);
                        }
                        jsonObject.put("state", 1);
                        jsonObject.put("title", mEtTitle.getText().toString());
                        jsonObject.put("subs", jsonArray);
                        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
                        mPresenter.orderSubContent(mLinkId, "gallery", mPid, mFrom, body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btn_delete:
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt),
                                getString(R.string.cancel), getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) {
                                        // Deletes the whole gallery by mPid, while the row icon
                                        // deletes a single image.
                                        mPresenter.deleteContent(mLinkId, mPid);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; it is not shown while the activity is finishing,
        // because its window is going away.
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
    public void showMessage( String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity( Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGalleryCreateSuccess(ComponentModel model) {
        // A null model changes nothing; for the "tab" source the new gallery is also posted under
        // "add_tab".
        if (model != null) {
            mPid = model.id;
            mEtTitle.setText(model.title);
            if (TextUtils.equals("tab", mFrom)) {
                EventBus.getDefault().post(model, "add_tab");
            }
        }
    }

    @Override
    public void onGalleryDeleteSuccess(int imageId) {
        EventBus.getDefault().post("", "site_changed");
        // Removes only the first row with a matching id; the break leaves the loop at once,
        // because going on iterating the list after remove would throw.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == imageId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        updateFooterViewStatus();
    }

    private void updateFooterViewStatus() {
        // Sets the mask both ways after the count changes, using the same limits as initDatas: 20
        // for grade 1, 50 for grade 2, 10 otherwise.
        switch (Utils.getProGrade()) {
            case 1:
                if (mAdapter.getData().size() >= 20) {
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    mViewMask.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (mAdapter.getData().size() >= 50) {
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    mViewMask.setVisibility(View.GONE);
                }
                break;
            default:
                if (mAdapter.getData().size() >= 10) {
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    mViewMask.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscriber(tag = "edit_gallery")
    public void onEditGalleryEvent( ContentModel subModel) {
        EventBus.getDefault().post("", "site_changed");
        // An image with a known id replaces its row and returns, since the count does not change;
        // an image with an unknown id is appended and the mask is rechecked.
        for ( ContentModel model : mAdapter.getData()) {
            if (subModel.id == model.id) {
                mAdapter.setData(mAdapter.getData().indexOf(model), subModel);
                return;
            }
        }
        mAdapter.addData(subModel);
        updateFooterViewStatus();
    }

    /**
     * The add sheet's upload: a new image of this gallery, edited on its own screen.
     */
    @Subscriber(tag = "TAG_GALLERY_ADD_IMAGE")
    public void onGalleryAddImageEvent(String pos) {
        // Unlike a row tap, this bundle has no "gallery" entry.
        Bundle bundle = new Bundle();
        bundle.putString("link_id", mLinkId);
        bundle.putInt("pid", mPid);
        bundle.putString("from", mFrom);
        GalleryImageEditActivity.start(this, bundle);
    }

    @Subscriber(tag = "batch_add_gallery")
    public void onBatchAddGalleryEvent(Bundle bundle) {
        EventBus.getDefault().post("", "site_changed");
        // The images picked from a feed ("imgs") join the list.
        mAdapter.addData(bundle.<ContentModel>getParcelableArrayList("imgs"));
        // A batch can reach the limit in one step, so the mask is rechecked after the append.
        updateFooterViewStatus();
    }

}
