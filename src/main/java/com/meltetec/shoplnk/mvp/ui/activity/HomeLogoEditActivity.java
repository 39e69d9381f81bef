/*
 * Edits a link's logo image and name. initDatas fills the form from the info extra and keeps the
 * current remote logo path and tab position. Picking a camera or album image through a square crop
 * stores a local path and previews it. On save, a new local image goes through a token request,
 * then compression and upload in onTokenGetSuccess, and the returned key is sent to editLogo.
 * Without a new image, the existing remote path is sent directly. The tab position is carried
 * through untouched.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.qiniu.android.storage.UploadManager;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerHomeLogoEditComponent;
import com.meltetec.shoplnk.mvp.contract.HomeLogoEditContract;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.HomeLogoEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;

import timber.log.Timber;

public class HomeLogoEditActivity extends BaseActivity<HomeLogoEditPresenter> implements HomeLogoEditContract.View {

    @BindView(R.id.civ_logo)
    CircleImageView mCivLogo;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_name_label)
    TextView mTvNameLabel;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    private LoadingDialog mLoadingDialog;
    /**
     * Holds the compression subscription so onDestroy can stop it.
     */
    private Disposable mDisposable;
    /**
     * Remote logo path from the extra; mLocalImage is the cropped file picked here and takes
     * priority on save.
     */
    private String mLogoUri;
    private String mLocalImage;
    /**
     * Sent back unchanged on save; this screen never edits it.
     */
    private int mTabPosition;
    private String mLinkId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeLogoEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_logo_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_logo);
        // Shows the toolbar action that triggers the save branch of onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            LinkDetailModel.TabBean.InfoBean info = extras.getParcelable("info");
            if (info != null) {
                mEtName.setText(info.name);
                mLogoUri = info.logo;
                mTabPosition = info.tab_position;
                // The stored path goes through Utils.getImageUrl before loading, and the
                // placeholder shows until an image loads.
                Glide.with(this).load(Utils.getImageUrl(mLogoUri))
                        .placeholder(R.drawable.logo_upload_btn)
                        .into(mCivLogo);
            }
        }
    }

    @Override
    public void showLoading() {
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.toolbar_right, R.id.tv_change, R.id.civ_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Save needs a logo, either new or existing, and a non-empty name; each missing
                // item stops the save with a toast.
                if (TextUtils.isEmpty(mLocalImage) && TextUtils.isEmpty(mLogoUri)) {
                    ToastUtils.showShort(R.string.upload_site_logo);
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText())) {
                    ToastUtils.showShort(R.string.input_site_name);
                    return;
                }

                // A picked local image wins over the existing logo and must be uploaded first, so
                // only the token is requested here; the save continues when the presenter reports
                // a token through onTokenGetSuccess.
                if (!TextUtils.isEmpty(mLocalImage)) {
                    if (mPresenter != null) {
                        mPresenter.getQiNiuToken();
                    }
                } else {
                    if (!TextUtils.isEmpty(mLogoUri) && mPresenter != null) {
                        mPresenter.editLogo(mLinkId, mLogoUri, mEtName.getText().toString(), mTabPosition);
                    }
                }

                break;
            // Tapping the image or the change label opens the same picker.
            case R.id.civ_logo:
            case R.id.tv_change:
                displayBottomDialog();
                break;
        }
    }

    private void displayBottomDialog() {
        // Index 0 is the camera and 1 is the album; both crop to a square of at most 320 by 320
        // and return the local path.
        BottomMenu.show(this, new String[]{getString(R.string.take_a_photo), getString(R.string.choose_from_album)}, (text, index) -> {
            switch (index) {
                case 0:
                    Utils.openCamera(this, new UCropOptionsBuilder().withMaxResultSize(320, 320)
                            .withAspectRatio(1f, 1f)
                            .build(), mLocalImage -> {
                        // The lambda parameter shadows the field, hence this.mLocalImage; the path
                        // is stored even if the activity is gone, but Glide only loads while it is
                        // alive.
                        this.mLocalImage = mLocalImage;
                        if (ActivityUtils.isActivityAlive(this)) {
                            Glide
                                    .with(this)
                                    .load(this.mLocalImage)
                                    .into(mCivLogo);
                        }
                        return null;
                    });
                    break;
                case 1:
                    Utils.openAlbum(this, new UCropOptionsBuilder().withMaxResultSize(320, 320)
                            .withAspectRatio(1f, 1f)
                            .build(), false, mLocalImage -> {
                        this.mLocalImage = mLocalImage;
                        if (ActivityUtils.isActivityAlive(this)) {
                            Glide
                                    .with(this)
                                    .load(this.mLocalImage)
                                    .into(mCivLogo);
                        }
                        return null;
                    });
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending compression so its result is not handled after the activity is
        // destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Needs mLocalImage to be set, which onViewClicked checks before asking for a token.
     * Compresses to at most 200 by 200 at quality 100 on the IO scheduler, then on the main thread
     * uploads the file under the token's key and token.
     */
    @Override
    public void onTokenGetSuccess(QiNiuModel qiNiuModel) {
        //压缩图片，使用rxJava2
        mDisposable = new Compressor(this)
                .setMaxWidth(200)
                .setMaxHeight(200)
                .setQuality(100)
                .compressToFileAsFlowable(new File(mLocalImage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    Timber.tag(TAG).d("图片压缩成功");
                    //上传本地文件
                    UploadManager uploadManager = new UploadManager(Utils.getConfiguration());
                    uploadManager.put(file.getAbsolutePath(), qiNiuModel.key, qiNiuModel.token, (key, info, response) -> {
                        if (info.isOK()) {
                            try {
                                // The key echoed in the upload response, not the requested
                                // qiNiuModel.key, is what gets saved as the logo path.
                                String feedImage = response.getString("key");
                                if (mPresenter != null) {
                                    mPresenter.editLogo(mLinkId, feedImage, mEtName.getText().toString(), mTabPosition);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An upload failure shows the library's error text; a JSON error after
                            // a successful upload is only logged.
                            showMessage(info.error);
                        }
                    }, null);
                }, throwable -> {
                    // A compression error is logged and shown as a message, and no save is
                    // attempted.
                    throwable.printStackTrace();
                    showMessage(throwable.getMessage());
                });
    }

}
