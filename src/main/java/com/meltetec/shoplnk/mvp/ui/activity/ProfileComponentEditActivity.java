/*
 * Drives a screen for creating or editing one profile component made of a title, an optional
 * description and a round logo image. Intent extras fill the screen state in initDatas, and every
 * click on the bound views goes through onViewClicked. Saving sends the text straight to the
 * presenter when no new local image was picked. Otherwise it first asks for an upload token,
 * uploads the image in onQiNiuTokenGetSuccess and then saves with the returned URL. The
 * presenter's success callbacks post an EventBus event chosen by mFrom and then close the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.meltetec.shoplnk.di.component.DaggerProfileComponentEditComponent;
import com.meltetec.shoplnk.mvp.contract.ProfileComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.presenter.ProfileComponentEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ProfileComponentEditActivity extends BaseActivity<ProfileComponentEditPresenter> implements ProfileComponentEditContract.View {
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.civ_logo)
    ImageFilterView mCivLogo;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.group_desc)
    Group mGroupDesc;
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDeleteContent;
    /**
     * Path of an image picked and cropped on this device but not yet uploaded; a non-empty value
     * means saving must upload it first.
     */
    private String mLogoPath;
    /**
     * Image reference already stored on the component; it is sent unchanged on save when no new
     * local image was picked, and the clear icon empties it.
     */
    private String mLogoUri;
    private LoadingDialog mLoadingDialog;
    private String mLinkId;
    private int mPageId;
    private int mTabIndex;
    /**
     * Id of the component being edited; it reads as 0 when the extra is absent, and the code then
     * treats the screen as creating a new component.
     */
    private int mCid;
    /**
     * Selects which refresh event the success callbacks post: 2 posts TAG_PAGE_CHANGED, and any
     * other value posts site_changed.
     */
    private int mFrom;
    private String mSubtype;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_profile_component_edit;
    }

    /**
     * 启动此页面
     *
     * @param context
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProfileComponentEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProfileComponentEditComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.profile);

        // The right toolbar item is the save action handled in onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        // Bundle.getInt returns 0 for missing keys, so an absent page or component id arrives as
        // 0; nothing is filled in when the extras or the "data" model are null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mPageId = extras.getInt("page_id");
            mTabIndex = extras.getInt("BUNDLE_TAB_INDEX");
            mCid = extras.getInt("BUNDLE_COMPONENT_ID");
            mFrom = extras.getInt("from");

            ComponentModel componentModel = extras.getParcelable("data");
            if (componentModel != null) {
                mSubtype = componentModel.subtype;
                // The image-with-title subtype has no description, so its description group is
                // hidden; other subtypes keep the layout as it is.
                if (!TextUtils.isEmpty(mSubtype)) {
                    switch (mSubtype) {
                        case "cmpt-prf-imageTitle":
                            mGroupDesc.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                // Only an existing component (id above 0) shows the delete button and gets its
                // stored title, description and image preloaded.
                if (mCid > 0) {
                    mBtnDeleteContent.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(Utils.getImageUrl(componentModel.image))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure as usual, and
                                    // the clear icon is left as it was.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The clear icon appears only once the stored image has
                                    // actually loaded, so it does not show when there is nothing
                                    // to clear.
                                    mIvClear.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            }).into(mCivLogo);

                    mEtTitle.setText(componentModel.title);
                    mEtDesc.setText(componentModel.desc);
                    // Kept so that saving without picking a new image resends the current image.
                    mLogoUri = componentModel.image;
                }
            }
        }
    }

    @OnClick({R.id.btn_delete_content, R.id.civ_logo, R.id.tv_change, R.id.iv_clear, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_content:
                // Deletion runs only after the user confirms in the dialog; cancelling does
                // nothing.
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt)
                                , getString(R.string.cancel), getString(R.string.delete), () -> {
                                    if (mPresenter != null) {
                                        mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
            case R.id.civ_logo:
            case R.id.tv_change:

                // Opens the album with a 480 by 480, 1:1 crop shown under a circular dimmed layer.
                // The picked path is stored before the alive check, but the views are touched only
                // while the activity is still alive.
                Utils.openAlbum(this, new UCropOptionsBuilder()
                        .withMaxResultSize(480, 480)
                        .withAspectRatio(1, 1)
                        .setCircleDimmedLayer(true).build(), true, path -> {
                    this.mLogoPath = path;
                    if(!ActivityUtils.isActivityAlive(this)) return null;

                    mIvClear.setVisibility(View.VISIBLE);
                    Glide.with(this).load(mLogoPath).circleCrop().into(mCivLogo);
                    return null;
                });
                break;
            case R.id.iv_clear:
                // Emptying both image fields means the next save uploads nothing and sends an
                // empty image reference.
                mLogoUri = "";
                mLogoPath = "";
                Glide.with(this).load(R.drawable.ic_add_circle).into(mCivLogo);
                mIvClear.setVisibility(View.GONE);
                break;
            case R.id.toolbar_right:
                // Saving is refused only when both title and description are empty; either one
                // alone is enough.
                if(TextUtils.isEmpty(mEtTitle.getText()) && TextUtils.isEmpty(mEtDesc.getText())) {
                    ToastUtils.showShort(R.string.enter_title_desc);
                    return;
                }
                // With a new local image the save does not finish here; it continues
                // asynchronously in onQiNiuTokenGetSuccess.
                if (!TextUtils.isEmpty(mLogoPath)) {  // 有本地新图片
                    mPresenter.getQiNiuToken();
                } else {
                    // Both texts lose every non-greedy run between angle brackets, so "a<b>c" is
                    // sent as "ac"; the 5 is passed as given.
                    mPresenter.createOrUpdateProfileComponent(mLinkId, mPageId, mCid, 5, mSubtype, mEtTitle.getText().toString().replaceAll("<.+?>", ""), mEtDesc.getText().toString().replaceAll("<.+?>", ""), mLogoUri);
                }
                break;
        }
    }

    @Override
    public void onComponentCreateOrUpdateSuccess() {
        // Refreshes the calling screen through an event. For any mFrom other than 2, the payload
        // is the tab index as text when a page id was given, so page 7 with tab 3 posts "3";
        // otherwise it is an empty string.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");

        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }

        // After a successful save the component list screen is also closed if it is open, so the
        // user goes back past it; delete does not do this.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class); //关闭组件列表页
        }

        killMyself(); // 关闭当前页面
    }

    @Override
    public void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel) {
        // Uploads the local image with the fetched token, and only the single-URL success path
        // goes on to save, passing the uploaded URL in place of mLogoUri. Upload errors hide the
        // loading dialog and show the message.
        QiNiuUtils.putImg(qiNiuModel, mLogoPath, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String url) {
                mPresenter.createOrUpdateProfileComponent(mLinkId, mPageId, mCid, 5, mSubtype, mEtTitle.getText().toString().replaceAll("<.+?>", ""), mEtDesc.getText().toString().replaceAll("<.+?>", ""), url);
            }

            @Override
            public void onSuccess(List<String> urlList) {

            }

            @Override
            public void onError(String error) {
                hideLoading();
                showMessage(error);
            }
        });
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
    public void showLoading() {
        // The dialog is created once on first use and then reused. It is not shown while the
        // activity is finishing, and hiding is skipped when it was never created.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.hideDialog();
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
