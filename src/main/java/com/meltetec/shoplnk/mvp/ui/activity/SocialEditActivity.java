/*
 * Lets the user edit the rows of a social links component: rows arrive in the "data" Parcelable
 * extra, can be reordered by dragging, and can be deleted locally or on the server. Each row's
 * icon can be replaced, and new rows added, either from an icon library or from a cropped album
 * image. Album images go through the presenter's token request and an upload, and the returned key
 * becomes the row image. Icon library picks come back as a "change_icon" event. isAdd and
 * mSelectedPos are set when the picker opens and decide whether the result appends a row or
 * replaces the chosen one. Saving sends every row as JSON, first creating the component when
 * mCreateContent is 1, and each server success posts a refresh event.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.qiniu.android.storage.UploadManager;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSocialEditComponent;
import com.meltetec.shoplnk.mvp.contract.SocialEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.IconModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.SocialEditPresenter;
import com.meltetec.shoplnk.mvp.ui.adapter.SocialDragAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 编辑社交组件
 */
public class SocialEditActivity extends BaseActivity<SocialEditPresenter> implements SocialEditContract.View {

    /**
     * Acts as the save action; clicks are routed to onViewClicked, which validates and submits
     * every row.
     */
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rv_socials)
    RecyclerView mRecyclerView;
    /**
     * Deletes the whole component; it stays hidden unless the extras carry a component id above 0.
     */
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDeleteContent;

    private LoadingDialog mLoadingDialog;
    /**
     * Passed unchanged as the first argument of every presenter call.
     */
    private String mLinkId;
    private SocialDragAdapter mAdapter;
    private String mIconPath; //选中的icon文件路径
    private int mSelectedPos; //选中更换icon的下标
    private boolean isAdd; //是否是添加item
    private String mSubtype; //组件子类型
    /**
     * The "add more" footer; it is hidden while the list holds 10 or more rows and shown again
     * when a removal drops the count below 10.
     */
    private View mFooterView;
    private int mCreateContent; // 1 when the social component still has to be created
    /**
     * Sent as a string in the "site_changed" event, but only when mPageId is not 0.
     */
    private int mTabIndex;
    /**
     * Starts from the extras and is replaced by the new id when a create succeeds, so later saves
     * target the created component.
     */
    private int mCid; // component id
    private int mPageId;
    /**
     * A value of 2 makes every success post "TAG_PAGE_CHANGED" instead of "site_changed".
     */
    private int mFrom;


    /**
     * The bundle becomes the intent extras read by initDatas: "link_id", "page_id",
     * "BUNDLE_TAB_INDEX", "BUNDLE_COMPONENT_ID", "from" and the Parcelable "data".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SocialEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Injection sets mPresenter, which the click and result handlers use.
        DaggerSocialEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_edit;
    }

    /**
     * initDatas fills mAdapter and toggles mFooterView, both created in initRecyclerView, so that
     * order must be kept.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initToolbar();
        initRecyclerView();
        initDatas();
    }

    private void initToolbar() {

        setTitle(R.string.edit_social_links);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; initDatas adds the rows that came with the intent.
        mAdapter = new SocialDragAdapter(new ArrayList<>());
        // A saved row's id is passed on to the server delete so that row can be found and removed on
        // success.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContentModel model = (ContentModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_delete:
                    new XPopup.Builder(this)
                            .asConfirm(getString(R.string.delete_social), getString(R.string.delete_social_prompt), getString(R.string.cancel), getString(R.string.delete), () -> {
                                //数据未提交至后台
                                if (model.id == 0) {
                                    adapter.remove(position);
                                    // Dropping below the 10-row cap brings back the add footer,
                                    // matching the checks made when rows are added.
                                    if (mAdapter.getData().size() < 10) {
                                        mFooterView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (mPresenter != null) {
                                        mPresenter.deleteSocialItem(mLinkId, mPageId, model.id);
                                    }
                                }
                            }, null, false)
                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                            .show();
                    break;
                case R.id.tv_change_icon:
                    // The fields are set after the menu is shown, which works because the pick
                    // result only arrives after a later user choice.
                    displayBottomDialog();
                    mSelectedPos = position;
                    isAdd = false;
                    break;
            }
        });
        mAdapter.addFooterView(inflateFooterView());
        // Lifts the dragged row to a translation Z of 30 while it moves and resets it to 0 on
        // release, so it draws above its neighbours.
        ItemDragAndSwipeCallback touchCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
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
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging starts only from the iv_drag handle; the false flag starts it on touch rather
        // than after a long press.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setDividerHeight(SizeUtils.dp2px(1))
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
        );
    }

    @SuppressWarnings("ConstantConditions")
    private void initDatas() {

        // Without extras every field keeps its default (null or 0), so the list stays empty and
        // saving would use a null link id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            // An id above 0 means the component already exists on the server, so it can be deleted
            // as a whole.
            if (mCid > 0) {
                mBtnDeleteContent.setVisibility(View.VISIBLE);
            }
            mFrom = bundle.getInt("from");
            ComponentModel model = bundle.getParcelable("data");
            if (model != null) {
                // create_content of 1 makes the first save create the component before updating
                // it.
                mCreateContent = model.create_content;
                mSubtype = model.subtype;
                List<ContentModel> socialModels = model.subs;
                if (!CollectionUtils.isEmpty(socialModels)) {
                    mAdapter.addData(socialModels);
                    if (mAdapter.getData().size() >= 10) {
                        mFooterView.setVisibility(View.GONE); //最多10个item
                    }
                }
            }
        }
    }

    /**
     * Offers two sources: the icon library, whose pick arrives in onChangeIconEvent, or the album,
     * whose cropped file is uploaded through onTokenGetSuccess.
     */
    private void displayBottomDialog() {

        BottomMenu.show(this, new String[]{getString(R.string.choose_from_icon_library), getString(R.string.choose_from_album)}, (text, index) -> {
            switch (index) {
                case 0:
                    IconLibraryActivity.start(this, IConstants.ICON_FOR_SOCIAL);
                    break;
                case 1:
                    // Stores the cropped file path and asks for an upload token; the path is read
                    // back in onTokenGetSuccess. It returns null only because Function1 needs a
                    // return value.
                    final Function1<String, Void> block = filePath -> {
                        mIconPath = filePath;
                        if (mPresenter != null) {
                            mPresenter.getQiNiuToken();
                        }
                        return null;
                    };
                    // Crops to a square of at most 160 by 160 pixels before upload.
                    UCrop.Options options = new UCropOptionsBuilder()
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(160, 160) //缩略图
                            .build();
                    Utils.openAlbum(this, options, true, block);
                    break;
            }
        });
    }

    private View inflateFooterView() {
        // The recycler's parent is passed only for layout params; the view is not attached here
        // but added as the adapter's footer.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_content_footer, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = mFooterView.findViewById(R.id.tv);
        textView.setText(R.string.add_more);
        mFooterView.setOnClickListener(v -> {
            displayBottomDialog();
            // Marks the next picked icon as a new row rather than a replacement.
            isAdd = true;
        });
        return mFooterView;
    }

    @Override
    public void showLoading() {

        // The dialog is built once and reused; it is not shown while the activity is finishing.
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

    @OnClick({R.id.toolbar_right, R.id.btn_delete_content})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.toolbar_right) {
            // A single row with an empty link aborts the save with a toast before any request is
            // built.
            for (ContentModel model1 : mAdapter.getData()) {
                if (TextUtils.isEmpty(model1.link)) {
                    ToastUtils.showShort(R.string.social_url_empty_hint);
                    return;
                }
            }
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                // Rows are written in adapter order, so a drag reorder is saved too; rows not yet
                // on the server go out with id 0.
                for (ContentModel model : mAdapter.getData()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", model.id);
                    jsonObject1.put("image", model.image);
                    jsonObject1.put("link", model.link);
                    jsonObject1.put("type", model.type);
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("socials", jsonArray);
                RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
                if (mPresenter != null) {
                    // A create sends the same body, and onComponentCreateSuccess uses it to make
                    // the update once the component exists.
                    if (mCreateContent == 1) { //adding social component
                        mPresenter.createComponent(mLinkId, mPageId, 2, mSubtype, body);
                    } else {
                        mPresenter.updateSocialComponent(mLinkId, mPageId, mCid, body);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.btn_delete_content) {
            // Asks for confirmation, then deletes the whole component by mCid;
            // onComponentDeleteSuccess closes the screen.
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

    @Override
    public void onSocialDeleteSuccess(int socialId) {

        // Removes the first row with the deleted id; if none matches, the list is unchanged but
        // the refresh event is still posted.
        for (ContentModel model : mAdapter.getData()) {
            if (model.id == socialId) {
                mAdapter.remove(mAdapter.getData().indexOf(model));
                break;
            }
        }
        if (mAdapter.getData().size() < 10) {
            mFooterView.setVisibility(View.VISIBLE);
        }
        // Chooses the refresh event: from 2 posts an empty string on "TAG_PAGE_CHANGED";
        // otherwise, with mPageId 5 and mTabIndex 1, "1" is posted on "site_changed", and with
        // mPageId 0 an empty string is posted.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
    }

    @Override
    public void onTokenGetSuccess(QiNiuModel model) {

        // Uploads the cropped file saved by the album callback, using the key and token from the
        // server. The upload response's "key" becomes the row image.
        File file = new File(mIconPath);
        UploadManager uploadManager = new UploadManager(Utils.getConfiguration());
        uploadManager.put(file.getAbsolutePath(), model.key, model.token, (key, info, res) -> {
            if (info.isOK()) {
                try {
                    String iconPath = res.getString("key");
                    // A new row gets only the image; its link stays empty until the user fills it
                    // in, since saving rejects empty links.
                    if (isAdd) {
                        ContentModel model1 = new ContentModel();
                        model1.image = iconPath;
                        mAdapter.addData(model1);
                        if (mAdapter.getData().size() >= 10) {
                            mFooterView.setVisibility(View.GONE); //最多10个item
                        }
                    } else {
                        ContentModel contentModel = mAdapter.getItem(mSelectedPos);
                        if (contentModel != null) {
                            contentModel.image = iconPath;
                            // An uploaded image sets the row's type to 0 in place of any icon
                            // library type.
                            contentModel.type = 0;
                            mAdapter.notifyItemChanged(mSelectedPos);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A failed upload changes no row and only shows the error text.
                showMessage(info.error);
            }
        }, null);
    }

    @Override
    public void onComponentUpdateSuccess() {

        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        // Closing the component list too returns the user past it after a successful save.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        killMyself();
    }

    @Override
    public void onComponentCreateSuccess(ComponentModel model, RequestBody body) {

        // Storing the new id and clearing mCreateContent makes any later save update this
        // component instead of creating another. A null model leaves the state unchanged, so no
        // update is sent.
        if (model != null) {
            mCid = model.id;
            mCreateContent = 0;
            mPresenter.updateSocialComponent(mLinkId, mPageId, mCid, body);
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

    /**
     * Receives the icon library pick; unlike an upload, it carries the icon's own type and link,
     * which are copied into the row.
     */
    @Subscriber(tag = "change_icon")
    public void onChangeIconEvent(IconModel event) {

        if (isAdd) {
            ContentModel model = new ContentModel();
            model.image = event.img;
            model.type = event.subtype;
            model.link = event.link;
            mAdapter.addData(model);
            if (mAdapter.getData().size() >= 10) {
                mFooterView.setVisibility(View.GONE); //最多10个item
            }
        } else {
            // getItem returns null for a position outside the data, so a stale index changes
            // nothing.
            ContentModel model = mAdapter.getItem(mSelectedPos);
            if (model != null) {
                model.image = event.img;
                model.type = event.subtype;
                model.link = event.link;
                mAdapter.notifyItemChanged(mSelectedPos);
            }
        }
    }
}
