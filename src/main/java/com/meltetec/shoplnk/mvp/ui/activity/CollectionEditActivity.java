/*
 * Creates or edits a product collection with a title, a description and a square icon, and in edit
 * mode can also delete it. A "coll" extra switches the screen to edit mode and fills the form;
 * without that extra a new collection is created. When a new local image has been picked, saving
 * first uploads it: the presenter fetches a token, onQiNiuTokenGetSuccess uploads the file, and
 * the returned key is used in the create or update call. onCollectionCreateSuccess returns the
 * collection to the caller and posts REFRESH_COLLECTION_LIST.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerCollectionEditComponent;
import com.meltetec.shoplnk.mvp.contract.CollectionEditContract;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.CollectionEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class CollectionEditActivity extends BaseActivity<CollectionEditPresenter> implements CollectionEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_title_length)
    TextView mTvTitleLength;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.iv_collection_icon)
    ImageView mIvIcon;
    @BindView(R.id.btn_delete)
    MaterialButton mBtnDelete;
    /**
     * Set only by the album picker; when it is non-empty, saving takes the upload path instead of
     * sending mRemoteImagePath.
     */
    private String mLocalImagePath; //本地图片路径
    /**
     * Null for a new collection. An upload key is passed straight to the presenter and is never
     * stored here.
     */
    private String mRemoteImagePath; //云存储图片路径
    private boolean isUpdate;  //是否编辑
    private LoadingDialog mLoadingDialog;
    /**
     * Set only from the "coll" extra, and used by both update and delete; it stays 0 when the
     * extra is absent or its parcel is null.
     */
    private int mCollectionId;

    /**
     * Opens the screen in edit mode. Creating a collection means starting the screen without the
     * "coll" extra, because hasExtra alone decides the mode.
     */
    public static void start(Context context, CollectionModel collectionModel) {
        Intent intent = new Intent(context, CollectionEditActivity.class);
        intent.putExtra("coll", collectionModel);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData must run before initToolbar, because it sets isUpdate, which initToolbar reads
        // to choose the title.
        initData();
        initToolbar();
        initEvents();
    }

    private void initData() {
        Intent intent = getIntent();
        // Edit mode follows only whether the extra is present; the form is filled only when the
        // parcel is non-null.
        if (intent.hasExtra("coll")) {
            isUpdate = true;
            mBtnDelete.setVisibility(View.VISIBLE);
            CollectionModel collection = intent.getParcelableExtra("coll");
            if (collection != null) {
                mCollectionId = collection.id;
                mEtTitle.setText(collection.title);
                // The counter shows the title length followed by "/50". For example, a
                // 12-character title gives "12/50", and an empty or null title gives "0/50".
                mTvTitleLength.setText(String.format(Locale.getDefault(), "%d/50", TextUtils.isEmpty(collection.title) ? 0 : collection.title.length()));
                mEtDesc.setText(collection.desc);
                mRemoteImagePath = collection.image;
                Glide.with(this).load(Utils.getImageUrl(mRemoteImagePath)).error(R.drawable.ic_add_gallery).into(mIvIcon);
            }
        }
    }

    private void initToolbar() {
        if (isUpdate) {
            setTitle(R.string.edit_collection);
        } else {
            setTitle(R.string.add_collection);
        }
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_edit;
    }


    private void initEvents() {
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter in step with edits; for example, typing a fifth character
                // shows "5/50".
                mTvTitleLength.setText(String.format(Locale.getDefault(), "%d/50", s.length()));
            }
        });
    }

    @OnClick({R.id.iv_collection_icon, R.id.toolbar_right, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection_icon:
                // Cropping uses a 1:1 aspect ratio and caps the result at 300 by 300. The callback
                // stores the cropped path and shows a local preview without uploading anything.
                Utils.openAlbum(this, new UCropOptionsBuilder().withMaxResultSize(300, 300).withAspectRatio(1, 1).build(), true,
                        (uri) -> {
                            mLocalImagePath = uri;
                            Glide.with(this).load(mLocalImagePath).into(mIvIcon);
                            return null;
                        });
                break;
            case R.id.toolbar_right:
                if (TextUtils.isEmpty(mEtTitle.getText())) {
                    ToastUtils.showShort(R.string.enter_title_hint);
                    return;
                }
                // When no new image was picked, the collection is saved at once with the existing
                // remote path, which is null for a new collection that has no icon. Otherwise the
                // code below asks the presenter for an upload token.
                if (TextUtils.isEmpty(mLocalImagePath)) {
                    if (isUpdate) {
                        mPresenter.updateProductCollection(mCollectionId, mEtTitle.getText().toString(),
                                mEtDesc.getText().toString(), mRemoteImagePath);
                    } else {
                        mPresenter.createProductCollection(mRemoteImagePath, mEtTitle.getText().toString(),
                                mEtDesc.getText().toString());
                    }
                    return;
                }
                //需要上传图片到七牛云
                mPresenter.getQiNiuToken();
                break;
            case R.id.btn_delete:
                // Deleting goes through a confirmation dialog. Only the confirm action calls the
                // presenter; the cancel action is null.
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_collection), getString(R.string.delete_collection_prompt),
                                getString(R.string.cancel), getString(R.string.delete),
                                () -> {
                                    mPresenter.deleteCollection(mCollectionId);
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
        // The dialog is created once on first use and then reused; it is not shown while the
        // activity is finishing.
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
    public void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel) {
        // The upload result arrives in a callback. The key-based onSuccess first checks that the
        // activity is still alive, because it reads the form fields to build the request.
        QiNiuUtils.putImg(qiNiuModel, mLocalImagePath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String key) {
                if (!ActivityUtils.isActivityAlive(CollectionEditActivity.this)) {
                    return;
                }
                // The uploaded key takes the place of mRemoteImagePath in the same create or
                // update call that is used when no image was picked.
                if (isUpdate) {
                    mPresenter.updateProductCollection(mCollectionId, mEtTitle.getText().toString(),
                            mEtDesc.getText().toString(), key);
                } else {
                    mPresenter.createProductCollection(key, mEtTitle.getText().toString(),
                            mEtDesc.getText().toString());
                }
            }

            @Override
            public void onError(String errorInfo) {
                showMessage(errorInfo);
            }

            // The list form of success is left empty; a single uploaded image is reported through
            // the key overload above.
            @Override
            public void onSuccess(List<String> list) {
            }
        });
    }

    @Override
    public void onCollectionCreateSuccess(CollectionModel collectionModel) {
        Intent intent = new Intent();
        intent.putExtra("collection", collectionModel);
        // The created collection is returned, under the key "collection", to a caller that started
        // this screen for a result.
        setResult(Activity.RESULT_OK, intent);
        killMyself();
        // finish only requests the close and does not end this method, so this post still runs
        // after killMyself.
        EventBus.getDefault().post("", "REFRESH_COLLECTION_LIST"); //通知刷新集合列表
    }
}
