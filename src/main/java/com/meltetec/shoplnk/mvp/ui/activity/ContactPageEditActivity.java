/*
 * Edits a contact page: on start it either asks the presenter to create a new contact page, when
 * the intent carries no page id, or loads the existing page and fills the title, address, button
 * text and image from its first content item. Tapping a text view opens a popup seeded with the
 * current text, and the results come back as EventBus Bundles tagged edit_title, edit_placeholder
 * or edit_submit, which are written into the matching views. Saving reads every view's text. When
 * the chosen image is an existing local file, the screen first fetches an upload token, uploads
 * the file and then sends the update with the returned key; otherwise it sends the update at once
 * with mLocalImage as it is. mPid, mContactId and mLocalImage carry the state between these steps.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLTextView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerContactPageEditComponent;
import com.meltetec.shoplnk.mvp.contract.ContactPageEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.ContactPageEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.PlaceholderTextPpw;
import com.meltetec.shoplnk.mvp.ui.dialog.ReplaceTextPpw;
import com.meltetec.shoplnk.mvp.ui.dialog.SubmitSettingsPpw;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The presenter is injected in setupActivityComponent, and the ContactPageEditContract.View
 * callbacks below are how its results reach this screen.
 */
public class ContactPageEditActivity extends BaseActivity<ContactPageEditPresenter> implements ContactPageEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_contact_title)
    TextView mTvContactTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Each form row is a pair of a hint view and a value view. Both texts are sent in every
     * update, and tapping one view of the pair opens a popup seeded with the other view's text.
     */
    @BindView(R.id.tv_name_hint)
    TextView mTvNameHint;
    @BindView(R.id.tv_name)
    BLTextView mTvName;
    @BindView(R.id.tv_email_hint)
    TextView mTvEmailHint;
    @BindView(R.id.tv_email)
    BLTextView mTvEmail;
    @BindView(R.id.tv_subject_hint)
    TextView mTvSubjectHint;
    @BindView(R.id.tv_subject)
    BLTextView mTvSubject;
    @BindView(R.id.tv_msg_hint)
    TextView mTvMsgHint;
    @BindView(R.id.tv_msg)
    BLTextView mTvMsg;
    @BindView(R.id.tv_submit_text)
    BLTextView mTvSubmitText;
    @BindView(R.id.tv_thanks_text)
    BLTextView mTvThanksText;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * Holds the path of the image picked from the album or, after a page load, the image value
     * stored with the content item. It is null after clearing. A save uploads it only when it
     * names an existing file.
     */
    private String mLocalImage;
    private LoadingDialog mLoadingDialog;

    /**
     * A value of 0 means there is no page yet, which is also Bundle.getInt's result when "pid" is
     * missing; in that case loadNet creates a page. onPageCreateSuccess then replaces it with the
     * new id.
     */
    private int mPid;
    /**
     * Holds the id of the page's first content item from page info; it stays 0 for a page created
     * on this screen.
     */
    private int mContactId;
    /**
     * Only the value "tab" changes behaviour, and only in onPageCreateSuccess.
     */
    private String mFrom;

    /**
     * The "pid" and "from" entries of the bundle are read back in initDatas. A bundle without
     * "pid" opens the screen for a new page.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ContactPageEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContactPageEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_contact_page_edit;
    }

    /**
     * The order matters: initDatas must fill mPid before loadNet uses it to choose between
     * creating and loading.
     */
    @Override
    public void initData(Bundle bundle) {
        initToolbar();
        initDatas();
        loadNet();
    }

    private void initToolbar() {
        setTitle(R.string.edit_contact_page);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPid = bundle.getInt("pid");
            mFrom = bundle.getString("from");
        }
    }


    private void loadNet() {
        // The new page's id arrives later in onPageCreateSuccess; until then mPid stays 0.
        if (mPid == 0) {
            // create new page
            mPresenter.createPage("Contact", IConstants.PAGE_TYPE_CONTACT);
        } else {
            mPresenter.getPageInfo(mPid, IConstants.PAGE_TYPE_CONTACT);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is made once and reused. It is skipped while the activity is finishing, so no
        // dialog is attached to a window that is closing.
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

    @OnClick({R.id.cl_contact_us, R.id.iv_clear, R.id.iv_image, R.id.ll_submit, R.id.toolbar_right, R.id.tv_email, R.id.tv_email_hint,
            R.id.tv_msg, R.id.tv_msg_hint, R.id.tv_name, R.id.tv_name_hint, R.id.tv_subject, R.id.tv_subject_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header row edits the title and the address together. The "part" value matches
            // the PART_CONTACT_ADDRESS case in onEditTitleEvent, the only case that writes both
            // "title" and "desc" back.
            case R.id.cl_contact_us:
                Bundle bundle = new Bundle();
                bundle.putString("title", mTvContactTitle.getText().toString());
                bundle.putString("desc", mTvAddress.getText().toString());
                bundle.putInt("part", IConstants.PART_CONTACT_ADDRESS);
                new XPopup.Builder(this)
                        .asCustom(new ReplaceTextPpw(this, bundle, true))
                        .show();
                break;
            // Clearing drops the picked image, so the next save skips the upload and sends a null
            // image.
            case R.id.iv_clear:
                mIvClear.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.edit_page_add).into(mIvImage);
                mLocalImage = null;
                break;
            case R.id.iv_image:
                // The crop is locked to 16:9 and scaled down to fit 1280x720. For example, a
                // 4000x3000 photo crops to 4000x2250 and comes out at 1280x720.
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                options.withAspectRatio(16, 9);
                options.withMaxResultSize(1280, 720);
                options.isForbidCropGifWebp(true);
                Utils.openAlbum(this, options, true, imagePath -> {
                    // Storing the cropped path here is what makes the next save take the upload
                    // path. CenterCrop runs before rounding, so the 4dp corners apply to the
                    // cropped preview.
                    mLocalImage = imagePath;
                    mIvClear.setVisibility(View.VISIBLE);
                    Glide.with(this).load(mLocalImage)
                            .transform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCornersTransformation(SizeUtils.dp2px(4), 0)))
                            .into(mIvImage);
                    return null;
                });
                break;
            case R.id.ll_submit:
                // The submit button text and the success message are edited together, and the
                // popup's result arrives in onEditSubmitEvent.
                Bundle bundle2 = new Bundle();
                bundle2.putString("submit_text", mTvSubmitText.getText().toString());
                bundle2.putString("success_message", mTvThanksText.getText().toString());
                new XPopup.Builder(this)
                        .asCustom(new SubmitSettingsPpw(this, bundle2))
                        .show();
                break;
            case R.id.toolbar_right:
                // An upload happens only when mLocalImage names a file on this device. A value
                // loaded in onPageInfoGetSuccess, or null after clearing, fails this test and is
                // sent unchanged. The upload path continues in onTokenGetSuccess.
                if (!TextUtils.isEmpty(mLocalImage) && new File(mLocalImage).exists()) {
                    mPresenter.getQiNiuToken();
                } else {
                    mPresenter.updateContactPage(mPid, mContactId, mTvContactTitle.getText().toString(),
                            mTvAddress.getText().toString(), mTvName.getText().toString(), mTvNameHint.getText().toString(),
                            mTvEmail.getText().toString(), mTvEmailHint.getText().toString(), mTvSubject.getText().toString(),
                            mTvSubjectHint.getText().toString(), mTvMsg.getText().toString(), mTvMsgHint.getText().toString(),
                            mTvSubmitText.getText().toString(), mTvThanksText.getText().toString(), mLocalImage, 1);
                }
                break;
            // A value view opens the placeholder popup with its hint's text, and a hint view opens
            // the replace popup with the value's text. Results return by part through the two
            // Subscriber methods below.
            case R.id.tv_email:
                new XPopup.Builder(this)
                        .asCustom(new PlaceholderTextPpw(this, mTvEmailHint.getText().toString(), IConstants.PART_CONTACT_EMAIL))
                        .show();
                break;
            case R.id.tv_email_hint:
                new XPopup.Builder(this)
                        .asCustom(new ReplaceTextPpw(this, mTvEmail.getText().toString(), IConstants.PART_CONTACT_EMAIL))
                        .show();
                break;
            case R.id.tv_msg:
                new XPopup.Builder(this)
                        .asCustom(new PlaceholderTextPpw(this, mTvMsgHint.getText().toString(), IConstants.PART_CONTACT_MSG))
                        .show();
                break;
            case R.id.tv_msg_hint:
                new XPopup.Builder(this)
                        .asCustom(new ReplaceTextPpw(this, mTvMsg.getText().toString(), IConstants.PART_CONTACT_MSG))
                        .show();
                break;
            case R.id.tv_name:
                new XPopup.Builder(this)
                        .asCustom(new PlaceholderTextPpw(this, mTvNameHint.getText().toString(), IConstants.PART_CONTACT_NAME))
                        .show();
                break;
            case R.id.tv_name_hint:
                new XPopup.Builder(this)
                        .asCustom(new ReplaceTextPpw(this, mTvName.getText().toString(), IConstants.PART_CONTACT_NAME))
                        .show();
                break;
            case R.id.tv_subject:
                new XPopup.Builder(this)
                        .asCustom(new PlaceholderTextPpw(this, mTvSubjectHint.getText().toString(), IConstants.PART_CONTACT_SUBJECT))
                        .show();
                break;
            case R.id.tv_subject_hint:
                new XPopup.Builder(this)
                        .asCustom(new ReplaceTextPpw(this, mTvSubject.getText().toString(), IConstants.PART_CONTACT_SUBJECT))
                        .show();
                break;
        }
    }


    /**
     * Text results are routed by part. For PART_CONTACT_ADDRESS, "title" and "desc" fill the
     * header pair; other parts set only the value view, and unknown parts are ignored.
     */
    @Subscriber(tag = "edit_title")
    public void onEditTitleEvent(Bundle bundle) {
        String text = bundle.getString("title");
        switch (bundle.getInt("part")) {
            case IConstants.PART_CONTACT_ADDRESS:
                String desc = bundle.getString("desc");
                mTvContactTitle.setText(text);
                mTvAddress.setText(desc);
                break;
            case IConstants.PART_CONTACT_EMAIL:
                mTvEmail.setText(text);
                break;
            case IConstants.PART_CONTACT_SUBJECT:
                mTvSubject.setText(text);
                break;
            case IConstants.PART_CONTACT_MSG:
                mTvMsg.setText(text);
                break;
            case IConstants.PART_CONTACT_NAME:
                mTvName.setText(text);
                break;
        }
    }

    /**
     * Placeholder results go into the hint views by part. There is no address case, so such a part
     * is ignored.
     */
    @Subscriber(tag = "edit_placeholder")
    public void onEditPlaceholderEvent(Bundle bundle) {
        String placeholder = bundle.getString("placeholder");
        switch (bundle.getInt("part")) {
            case IConstants.PART_CONTACT_EMAIL:
                mTvEmailHint.setText(placeholder);
                break;
            case IConstants.PART_CONTACT_SUBJECT:
                mTvSubjectHint.setText(placeholder);
                break;
            case IConstants.PART_CONTACT_MSG:
                mTvMsgHint.setText(placeholder);
                break;
            case IConstants.PART_CONTACT_NAME:
                mTvNameHint.setText(placeholder);
                break;
        }
    }

    @Subscriber(tag = "edit_submit")
    public void onEditSubmitEvent(Bundle bundle) {
        String submitText = bundle.getString("submit_text");
        String successMessage = bundle.getString("success_message");
        mTvSubmitText.setText(submitText);
        mTvThanksText.setText(successMessage);
    }

    /**
     * The page list refresh is posted even when the response is null. Storing the new id in mPid
     * makes later saves target this page.
     */
    @Override
    public void onPageCreateSuccess(PageModel response) {
        EventBus.getDefault().post("", "refresh_page_list");
        if (response != null) {
            mPid = response.id;
            // Made from the bio shop's add button ("tab"), the page gets a tab of its own.
            if (TextUtils.equals(mFrom, "tab")) {
                EventBus.getDefault().post(response, "add_tab");
            }
        }
    }

    /**
     * Only the first content item is read. Its image value goes into mLocalImage, so a save
     * without a new pick resends that value unchanged.
     */
    @Override
    public void onPageInfoGetSuccess(ComponentModel response) {
        if (response != null) {
            PageModel page = response.page;
            if (page != null) {
                mTvContactTitle.setText(page.title);
            }

            List<ContentModel> contentModelList = response.subs;
            if (!CollectionUtils.isEmpty(contentModelList)) {
                ContentModel contentModel = contentModelList.get(0);
                if (contentModel != null) {
                    mContactId = contentModel.id;
                    mLocalImage = contentModel.image;
                    mTvAddress.setText(contentModel.text);
                    mTvSubmitText.setText(contentModel.btntext);
                    if (!TextUtils.isEmpty(contentModel.image)) {
                        // Utils.getImageUrl turns the stored value into something Glide can load,
                        // and a failed load shows the broken-image drawable.
                        Glide.with(this).load(Utils.getImageUrl(contentModel.image)).centerCrop().error(R.drawable.image_broken).into(mIvImage);
                        mIvClear.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * Uploads mLocalImage with the received token. On success the update sends the upload key
     * instead of the device path. The presenter check skips the update if the presenter has been
     * cleared by the time the upload ends.
     */
    @Override
    public void onTokenGetSuccess(QiNiuModel response) {
        QiNiuUtils.putImg(response, mLocalImage, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String key) {
                if (mPresenter != null) {
                    mPresenter.updateContactPage(mPid, mContactId, mTvContactTitle.getText().toString(),
                            mTvAddress.getText().toString(), mTvName.getText().toString(), mTvNameHint.getText().toString(),
                            mTvEmail.getText().toString(), mTvEmailHint.getText().toString(), mTvSubject.getText().toString(),
                            mTvSubjectHint.getText().toString(), mTvMsg.getText().toString(), mTvMsgHint.getText().toString(),
                            mTvSubmitText.getText().toString(), mTvThanksText.getText().toString(), key, 1);
                }
            }

            // This overload is left empty; only the single-key result leads to an update.
            @Override
            public void onSuccess(List<String> keys) {

            }

            // No update is sent on failure. The loading dialog is closed and the error text is
            // shown instead.
            @Override
            public void onError(String msg) {
                hideLoading();
                showMessage(msg);
            }
        });
    }
}
