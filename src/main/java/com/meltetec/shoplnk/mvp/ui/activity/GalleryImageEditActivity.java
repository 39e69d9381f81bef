/*
 * Shows one gallery image and replaces it with a new picture. initData reads the extras and wires
 * the replace button. The album callback crops the pick, shows it at once, stores its path in
 * mImagePath and asks the presenter for an upload token. onTokenGetSuccess then uploads that path
 * through QiNiuUtils and passes the returned key to one of two presenter save methods. The steps
 * must run in that order, since the upload reads mImagePath and the save reads mGallery, both set
 * earlier.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerGalleryImageEditComponent;
import com.meltetec.shoplnk.mvp.contract.GalleryImageEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.GalleryImageEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * One image of a gallery ("gallery" extra, in gallery "pid"): shows it and replaces it with a
 * picked, cropped and uploaded picture. With "link_id" the gallery is a site content block,
 * without it a gallery page.
 */
public class GalleryImageEditActivity extends BaseActivity<GalleryImageEditPresenter> implements GalleryImageEditContract.View {

    private ImageView mIvImage;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    /**
     * Gallery id sent with every save; 0 when the extra is absent, because Bundle.getInt defaults
     * to 0.
     */
    private int mPid;
    /**
     * Image being replaced; when it is null, the picked image is saved with id 0 instead of an
     * existing id.
     */
    private ContentModel mGallery;
    /**
     * Local path of the last cropped pick, read by the upload once the token arrives.
     */
    private String mImagePath;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GalleryImageEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGalleryImageEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gallery_image_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.edit_image);
        mIvImage = findViewById(R.id.iv_image);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPid = bundle.getInt("pid");
            mGallery = bundle.getParcelable("gallery");
        }
        if (mGallery != null) {
            // Utils.getImageUrl makes the stored value loadable; without a gallery the view stays
            // empty until a pick.
            Glide.with(this).load(Utils.getImageUrl(mGallery.image)).into(mIvImage);
        }
        findViewById(R.id.tv_replace).setOnClickListener(v -> Utils.openAlbum(this,
                new UCropOptionsBuilder().withMaxResultSize(1200, 1200).build(), false, path -> {
                    mImagePath = path;
                    Glide.with(this).load(path).into(mIvImage);
                    // mGallery != null chooses between replacing and adding.
                    mPresenter.getQiNiuToken(mGallery != null);
                    return null;
                }));
    }

    @Override
    public void onTokenGetSuccess(QiNiuModel token, boolean isReplace) {
        // Example: replacing gallery image 42 sends id 42; with no gallery extra the id is 0.
        int id = isReplace ? mGallery.id : 0;
        QiNiuUtils.putImg(token, mImagePath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String key) {
                // The upload can finish after the presenter is released; in that case nothing is
                // saved.
                if (mPresenter == null) return;
                // A link_id selects the content-block save, which also takes the site id;
                // otherwise the page save is used. The upload key fills both key arguments.
                if (mLinkId != null) {
                    mPresenter.editContentGallery(mLinkId, id, mPid, key, key);
                } else {
                    mPresenter.editPageGallery(mPid, id, key, key);
                }
            }

            @Override
            public void onSuccess(List<String> keys) {

            }

            @Override
            public void onError(String msg) {
                // Hides any loading dialog so the screen is usable again after the failed upload,
                // then shows the error text.
                hideLoading();
                showMessage(msg);
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is not shown while the activity is finishing,
        // so a late callback cannot attach it to a closing window.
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
}
