/*
 * A screen for creating or editing an About page that has a title, body text and one 16:9 image.
 * It reads a page id and an origin tag from the intent extras. Id 0 makes the presenter create a
 * new page; any other id loads the page, and its first content item fills the form. On save, a
 * newly picked local image is uploaded first and the returned URL is saved with the text through
 * editAboutPage. Otherwise the current image value is sent unchanged. The fields mPid, mAboutId
 * and mLocalImage carry this state between the presenter callbacks.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerAboutComponent;
import com.meltetec.shoplnk.mvp.contract.AboutContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.AboutPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Holds a local file path from the album picker, or the image value loaded from the server, or
     * null after clearing. The save click checks whether a file exists at this path to tell the
     * cases apart.
     */
    private String mLocalImage;
    /**
     * Page id. It stays 0 until the extras supply one or createPage succeeds.
     */
    private int mPid;
    /**
     * Id of the page's first content item. It stays 0 for a new page or for a page with no items.
     */
    private int mAboutId;
    /**
     * The origin tag from the extras. Only the value "tab" changes behavior, in
     * onPageCreateSuccess.
     */
    private String mFrom;

    /**
     * Callers put an int "pid" and an optional String "from" in the bundle; initDatas reads both.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initDatas must run before loadNet, because loadNet branches on the mPid that initDatas
        // sets.
        initToolbar();
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.add_about_page);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, mPid stays 0 and mFrom stays null, so loadNet creates a new page.
        if (bundle != null) {
            mPid = bundle.getInt("pid");
            mFrom = bundle.getString("from");
        }
    }

    // A new page is created first when no page id was passed in
    private void loadNet() {
        if (mPid == 0) {
            // The new page gets the fixed title "About"; the user's title is sent later by
            // editAboutPage.
            mPresenter.createPage("About", IConstants.PAGE_TYPE_ABOUT);
        } else {
            setTitle(R.string.edit_about_page);
            mPresenter.getPageInfo(mPid, IConstants.PAGE_TYPE_ABOUT);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // The dialog is not shown while the activity is finishing, since its window is going away.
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

    @OnClick({R.id.iv_image, R.id.toolbar_right, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // The picker crops to 16:9 and caps the result at 1280x720. The callback stores
                // the path, shows the clear button and previews the image with Glide. It must
                // return a value, here null.
                Utils.openAlbum(this, new UCropOptionsBuilder()
                        .withMaxResultSize(1280, 720)
                        .withAspectRatio(16f, 9f)
                        .build(), true, imagePath -> {
                    mLocalImage = imagePath;
                    mIvClear.setVisibility(View.VISIBLE);
                    Glide.with(this).load(mLocalImage).centerCrop().into(mIvImage);
                    return null;
                });
                break;
            case R.id.toolbar_right:
                // A picked local image is uploaded first; otherwise the page is saved directly
                if (!TextUtils.isEmpty(mLocalImage) && new File(mLocalImage).exists()) {
                    // The token arrives in onQiNiuTokenGetSuccess, which uploads the file and then
                    // saves. For example, a picked path that exists on disk takes this branch.
                    mPresenter.getQiNiuToken();
                } else {
                    // Reached with null after a clear, or with the stored server value after
                    // onPageInfoGetSuccess. No file exists at that value, so it is sent back
                    // unchanged and the image is kept.
                    mPresenter.editAboutPage(mPid, mAboutId, mEtTitle.getText().toString(), mEtContent.getText().toString(), mLocalImage, 1);
                }
                break;
            case R.id.iv_clear:
                // The placeholder is restored and the path cleared, so the next save sends null as
                // the image.
                mIvClear.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.edit_page_add).into(mIvImage);
                mLocalImage = null;
                break;
        }
    }

    @Override
    public void onPageCreateSuccess(PageModel pageModel) {
        // The refresh event is posted before the null check, so the page list refreshes even when
        // no PageModel came back.
        EventBus.getDefault().post("", "refresh_page_list");
        if (pageModel != null) {
            // Later saves target this new id. mAboutId stays 0 because a new page has no content
            // item yet.
            mPid = pageModel.id;
            // Made from the bio shop's add button ("tab"), the page gets a tab of its own.
            if (TextUtils.equals(mFrom, "tab")) {
                EventBus.getDefault().post(pageModel, "add_tab");
            }
        }
    }

    @Override
    public void onPageInfoGetSuccess(ComponentModel componentModel) {
        // The title, the content items and the image are each optional; a missing one leaves its
        // field as it was.
        if (componentModel != null) {
            PageModel page = componentModel.page;
            if (page != null) {
                mEtTitle.setText(page.title);
            }
            List<ContentModel> subs = componentModel.subs;
            if (!CollectionUtils.isEmpty(subs)) {
                // Only the first content item is used; any further items are ignored.
                ContentModel contentModel = subs.get(0);
                mAboutId = contentModel.id;
                // The stored value goes into mLocalImage so that saving without a new pick sends
                // it back.
                mLocalImage = contentModel.image;
                mEtContent.setText(contentModel.text);
                if (!TextUtils.isEmpty(mLocalImage)) {
                    // A server value is not a local path, so it is turned into a loadable URL with
                    // Utils.getImageUrl before Glide loads it.
                    Glide.with(this).load(Utils.getImageUrl(mLocalImage)).centerCrop().into(mIvImage);
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel) {
        // mLocalImage is read when the token arrives, not when the user clicked. A clear in
        // between would therefore upload a null path.
        QiNiuUtils.putImg(qiNiuModel, mLocalImage, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> filesUrl) {

            }

            @Override
            public void onSuccess(String imgUrl) {
                // The title and content are read when the upload completes. Edits made while it
                // runs are included in the save.
                mPresenter.editAboutPage(mPid, mAboutId, mEtTitle.getText().toString(), mEtContent.getText().toString(), imgUrl, 1);
            }

            @Override
            public void onError(String ex) {
                // A failed upload ends the save: nothing is sent, and the error text is shown.
                hideLoading();
                showMessage(ex);
            }
        });
    }
}
