/*
 * Creates or edits one button on a bio page: its text, its icon, and either a link URL or form
 * content. initDatas fills the fields from the launching Intent. The toolbar action checks the
 * input and then saves. If an album image was picked, it first asks for an upload token so that
 * onTokenRetrieveSuccess can upload the file and save with the returned URL. When create_content
 * is 1, the component is created first and onComponentCreateSuccess then writes the button into
 * it; otherwise the existing button is updated directly. onComponentUpdateSuccess posts the result
 * under the "edit_button" EventBus tag and closes the screen, while icon and form changes arrive
 * through the "change_icon" and "edit_form" subscribers.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerBioButtonEditComponent;
import com.meltetec.shoplnk.mvp.contract.BioButtonEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.FormModel;
import com.meltetec.shoplnk.mvp.model.entity.IconModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.BioButtonEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.ClearEditText;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BioButtonEditActivity extends BaseActivity<BioButtonEditPresenter> implements BioButtonEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.civ_thumbnail)
    ImageView mCivThumbnail;
    @BindView(R.id.civ_thumbnail2)
    ImageView mCivThumbnail2;
    @BindView(R.id.et_btn_txt)
    ClearEditText mEtBtnText;
    @BindView(R.id.et_link_url)
    ClearEditText mEtLinkUrl;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.group_link)
    Group mGroupLink;
    @BindView(R.id.group_form)
    Group mGroupForm;

    /**
     * Passed as the subtype argument to every updateButtonComponent call, whatever the button
     * type.
     */
    private final int mButtonSubtype = 1;
    private String mLinkId;
    private int mPageId;
    /**
     * Stays 0 unless an existing button was passed in, and 0 is also what onComponentCreateSuccess
     * sends for a newly created component.
     */
    private int mBtnId;
    private String mSubtype;
    /**
     * New buttons start as type 1; type 10 buttons carry form content in place of a link and show
     * the form group.
     */
    private int mType = 1;
    /**
     * Remote icon path used when no local image is uploaded; an empty string after the icon is
     * deleted.
     */
    private String mIconUri;
    private int mCid;
    private int mTabIndex;
    private LoadingDialog mLoadingDialog;
    /**
     * Cropped album image; a non-empty path to an existing file makes save go through the upload
     * path.
     */
    private String mLocalPath;
    /**
     * 1 means the component must be created before the button can be written; a missing extra
     * reads as 0 and selects the plain update path.
     */
    private int mCreateContent;
    /**
     * Form definition as a JSON string, parsed into FormModel.CtxBean when the form editor opens
     * and replaced by the "edit_form" event.
     */
    private String mFormContent;
    private int mFrom;

    /**
     * The bundle's keys are the ones initDatas reads, so callers must use the same names
     * ("link_id", "page_id", "data", "button" and so on).
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BioButtonEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter into
     * it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBioButtonEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bio_button_edit;
    }

    /**
     * Listeners are attached before initDatas sets the button text, so the watcher also mirrors
     * that initial value into the preview.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initEvents();
        initDatas();
    }

    private void initViews() {
        // This is the default title for add mode; initDatas switches it to the edit title when a
        // "button" extra is present.
        setTitle(R.string.add_button);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mEtBtnText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvPreview.setText(s);
            }
        });
    }

    private void initDatas() {
        // Integer extras that are absent read as 0, so a bare bundle yields page 0, component 0
        // and the update path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mPageId = bundle.getInt("page_id");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mFrom = bundle.getInt("from");
            ComponentModel component = bundle.getParcelable("data");
            if (component != null) {
                mCreateContent = component.create_content;
                mSubtype = component.subtype;
            }

            // The presence of the "button" key alone selects edit mode and shows the delete
            // action, even if its value is null.
            if (bundle.containsKey("button")) {
                setTitle(R.string.edit_button);
                mTvDelete.setVisibility(View.VISIBLE);
                ContentModel button = bundle.getParcelable("button");
                if (button != null) {
                    mBtnId = button.id;
                    mTvPreview.setText(button.title);
                    mEtBtnText.setText(button.title);
                    mIconUri = button.image;
                    mType = button.type;
                    // Form buttons hide the link input, so the link field stays empty and the save
                    // sends an empty link for them.
                    if (mType == 10) {
                        mFormContent = button.text;
                        mGroupLink.setVisibility(View.GONE);
                        mGroupForm.setVisibility(View.VISIBLE);
                    } else {
                        mEtLinkUrl.setText(button.link);
                    }
                    // Both thumbnails always show the same image, resolved through
                    // Utils.getImageUrl from the stored path.
                    Glide.with(this).load(Utils.getImageUrl(mIconUri)).into(mCivThumbnail);
                    Glide.with(this).load(Utils.getImageUrl(mIconUri)).into(mCivThumbnail2);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and reused; it is not shown once the activity is finishing,
        // which avoids attaching it to a closing window.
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

    @OnClick({R.id.toolbar_right, R.id.cl_thumbnail, R.id.tv_delete, R.id.tv_edit_form})
    public void onViewClicked(View view) {
        // The clicks bound in the view binding all land here and are dispatched by view id.
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Validation runs in order: empty text, then link; the first failure shows a toast
                // and stops the save.
                if (TextUtils.isEmpty(mEtBtnText.getText())) {
                    ToastUtils.showShort(R.string.button_text_empty_hint);
                    return;
                }

                if (Utils.isInvalidLink(mEtLinkUrl.getText().toString())) {
                    ToastUtils.showShort(R.string.link_url_invalid_hint);
                    return;
                }

                // The upload path continues in onTokenRetrieveSuccess; otherwise mIconUri is saved
                // as is, which may be an icon-library path, the original icon, or empty after a
                // delete.
                if (!TextUtils.isEmpty(mLocalPath) && new File(mLocalPath).exists()) {
                    //照片放到七牛
                    if (mPresenter != null) {
                        mPresenter.getQiNiuToken();
                    }
                } else {
                    //直接更新组件内容
                    if (mCreateContent == 1) {
                        // The create result comes back in onComponentCreateSuccess together with
                        // the icon and form content, and the button itself is written there.
                        mPresenter.createComponent(mLinkId, mPageId, 10, mSubtype, getString(R.string.title), mIconUri, mType == 10 ? mFormContent : null);
                    } else {
                        mPresenter.updateButtonComponent(mLinkId, mPageId, mBtnId, mCid, mType, mButtonSubtype, mEtBtnText.getText().toString(), mEtLinkUrl.getText().toString(), mIconUri, mType == 10 ? mFormContent : null);
                    }
                }
                break;
            case R.id.cl_thumbnail:
                // The Delete entry is offered only when mIconUri is non-empty, so index 2 can be
                // reached only in that case.
                BottomMenu.show(this, TextUtils.isEmpty(mIconUri) ? Arrays.<CharSequence>asList(getString(R.string.icon_library), getString(R.string.choose_from_album)) :
                        Arrays.<CharSequence>asList(getString(R.string.icon_library), getString(R.string.choose_from_album), getString(R.string.delete)), (text, index) -> {
                    switch (index) {
                        case 0: //图标库
                            IconLibraryActivity.start(this, IConstants.ICON_FOR_BUTTON);
                            break;
                        case 1: //相册
                            // The crop is forced to a 1:1 ratio with at most 200x200 pixels; the
                            // preview loads only if the activity is still alive when the callback
                            // runs.
                            Utils.openAlbum(this, new UCropOptionsBuilder().withAspectRatio(1.0f, 1.0f).withMaxResultSize(200, 200).build(), true, mLocalPath -> {
                                this.mLocalPath = mLocalPath;
                                if (ActivityUtils.isActivityAlive(this)) {
                                    Glide.with(this).load(this.mLocalPath).into(mCivThumbnail);
                                    Glide.with(this).load(this.mLocalPath).into(mCivThumbnail2);
                                }
                                return null;
                            });
                            break;
                        case 2: //删除
                            // Both the remote path and the local path are cleared, so the next
                            // save neither uploads a file nor keeps the old icon.
                            mIconUri = "";
                            mLocalPath = "";
                            Glide.with(this).load(R.drawable.logo_add_def).into(mCivThumbnail);
                            Glide.with(this).load(R.drawable.logo_add_def).into(mCivThumbnail2);
                            break;
                    }
                }).show();
                break;
            case R.id.tv_delete:
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_button), getString(R.string.delete_button_prompt), getString(R.string.cancel), getString(R.string.delete), () -> {
                            if (mPresenter != null) {
                                // This runs only on confirmation; mTabIndex is passed through so
                                // the presenter knows the tab the button belongs to.
                                mPresenter.deleteButton(mLinkId, mPageId, mBtnId, mTabIndex);
                            }
                        }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
            case R.id.tv_edit_form:
                Intent intent = new Intent(this, FormEditActivity.class);
                // If mFormContent fails to parse, the exception is printed and the form is sent
                // with whatever ctx FormModel starts with; the edited result returns through the
                // "edit_form" subscriber.
                FormModel formModel = new FormModel();
                formModel.subtype = 1;
                try {
                    formModel.ctx = GsonUtils.fromJson(mFormContent, FormModel.CtxBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                intent.putExtra("form", formModel);
                intent.putExtra("link_id", mLinkId);
                intent.putExtra("page_id", mPageId);
                intent.putExtra("BUNDLE_COMPONENT_ID", mCid);
                intent.putExtra("btnId", mBtnId);
                launchActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down by super.onDestroy.
        hideLoading();
        super.onDestroy();
    }

    @Subscriber(tag = "change_icon")
    public void onChangeIconEvent(IconModel icon) {
        // The path is loaded as given, without Utils.getImageUrl, and only a non-empty icon title
        // overwrites the button text.
        mIconUri = icon.img;
        Glide.with(this).load(mIconUri).into(mCivThumbnail);
        Glide.with(this).load(mIconUri).into(mCivThumbnail2);
        if (!TextUtils.isEmpty(icon.title)) {
            mEtBtnText.setText(icon.title);
        }
    }

    @Subscriber(tag = "edit_form")
    public void onEditFormEvent(String formContent) {
        mFormContent = formContent;
    }

    @Override
    public void onTokenRetrieveSuccess(@NonNull QiNiuModel qiNiuModel) {
        // Only the single-URL callback is used here; the list variant does nothing.
        QiNiuUtils.putImg(qiNiuModel, mLocalPath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> imgUrls) {

            }

            @Override
            public void onSuccess(String imgUrl) {
                // Loading is hidden first, and the save is skipped if the activity was destroyed
                // while the upload ran.
                hideLoading();
                if (isDestroyed()) {
                    return;
                }

                //更新组件内容
                if (mCreateContent == 1) {
                    mPresenter.createComponent(mLinkId, mPageId, 10, mSubtype, getString(R.string.title), imgUrl, mType == 10 ? mFormContent : null);
                } else {
                    mPresenter.updateButtonComponent(mLinkId, mPageId, mBtnId, mCid, mType, mButtonSubtype, mEtBtnText.getText().toString(), mEtLinkUrl.getText().toString(), imgUrl, mType == 10 ? mFormContent : null);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure nothing is saved, and the screen stays open with the local path kept,
                // so the user can save again.
                hideLoading();
                showMessage(msg);
            }
        });
    }

    @Override
    public void onComponentCreateSuccess(@Nullable ComponentModel component, String iconUri, String formContent) {
        // With a null component nothing happens, and the screen stays open without feedback.
        if (component != null) {
            mCid = component.id;
            // The new component id replaces mCid, and the button id is 0 because no button exists
            // in it yet.
            mPresenter.updateButtonComponent(mLinkId, mPageId, 0, mCid, mType, mButtonSubtype, mEtBtnText.getText().toString(), mEtLinkUrl.getText().toString(), iconUri, formContent);
        }
    }

    @Override
    public void onComponentUpdateSuccess(ContentModel button) {
        // The sticky post keeps the button available to the page editor, which subscribes only
        // after BioPageEditActivity starts on the next lines.
        if (mCreateContent == 1) {
            EventBus.getDefault().postSticky(button, "edit_button");

            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putString("subtype", mSubtype);
            bundle.putInt("from", mFrom);
            bundle.putInt("BUNDLE_COMPONENT_ID", mCid);
            bundle.putInt("page_id", mPageId);
            bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
            BioPageEditActivity.start(this, bundle);

            //关闭组件chooser页面
            ActivityUtils.finishActivity(ComponentListActivity.class);

        } else {
            //通知组件编辑页更新按钮
            EventBus.getDefault().post(button, "edit_button");
        }
        // Both branches close this editor after a successful save.
        killMyself();
    }
}
