/*
 * Lets the user add, edit or delete one slide of a slideshow component: an image with an optional
 * link, or a Vimeo, Twitch or YouTube video URL. Extras supply the link, page, tab and component
 * ids, and a slide extra switches the screen into edit mode. Saving goes through the presenter. A
 * missing component is created first, and a newly picked picture is uploaded after a token is
 * fetched. Only then is updateSlide called, and the presenter answers through the success
 * callbacks at the bottom. Results are broadcast on EventBus tags before the activity finishes.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.QiNiuUtils;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerSlideshowComponentEditComponent;
import com.meltetec.shoplnk.mvp.contract.SlideshowComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;
import com.meltetec.shoplnk.mvp.presenter.SlideshowComponentEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.SearchEditText;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SlideshowComponentEditActivity extends BaseActivity<SlideshowComponentEditPresenter> implements SlideshowComponentEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.rg_banner_type)
    RadioGroup mRgBannerType;
    @BindView(R.id.cl_image_content)
    ConstraintLayout mClImageContent;
    @BindView(R.id.iv_slide_image)
    ImageView mIvSlideImage;
    @BindView(R.id.video_view_stub)
    ViewStub mVideoViewStub;
    @BindView(R.id.btn_delete)
    MaterialButton mBtnDelete;

    /**
     * These three views live inside the video ViewStub layout and stay null until setupVideoView
     * runs after the stub is inflated.
     */
    RadioGroup mRgVideoSource;
    SearchEditText mEtVideoUrl;
    TextView mTvLinkHint;

    /**
     * Inflated video layout. It stays null until first needed, and checking it guards against
     * inflating the stub twice, which Android does not allow.
     */
    private View mVideoContentView;
    private String mLinkId;
    private int mPageId;

    // 1 = image slide, 2 = video slide
    private int mType = 1;
    private LoadingDialog mLoadingDialog;

    /**
     * Local path of a cropped picture from camera or album; when non-empty, saving uploads it and
     * uses the uploaded file name instead of mImage.
     */
    private String mSlidePath;
    private int mSlideId;

    /**
     * Image sent with the slide. It starts as the stored image of an edited slide; typing a video
     * URL replaces it with a Vimeo or YouTube thumbnail or empties it for Twitch.
     */
    private String mImage;
    /**
     * Component id from the extras, overwritten by the id of a component created during save.
     */
    private int mCid;
    /**
     * Set only by the video URL listener; saving a video slide requires it.
     */
    private boolean isValidVideoUrl;
    /**
     * The value "list" makes a successful save open the slideshow list instead of only posting the
     * result.
     */
    private String mBack;
    private int mTabIndex;
    /**
     * 1 means the component must be created before the slide can be saved; reset to 0 once
     * creation succeeds.
     */
    private int mCreateContent;
    private String mSubtype;
    /**
     * Origin screen; 2 makes a deletion post TAG_PAGE_CHANGED instead of site_changed.
     */
    private int mFrom;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SlideshowComponentEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSlideshowComponentEditComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_slideshow_component_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initEvents();
        initDatas();
    }

    private void initToolbar() {
        setTitle(getString(R.string.add_slide));
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        // Switching type toggles the two content areas. The video layout is inflated only on the
        // first switch to video; after that it is just hidden or shown.
        mRgBannerType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_image) {
                mType = 1;
                mClImageContent.setVisibility(View.VISIBLE);
                if (mVideoContentView != null) {
                    mVideoContentView.setVisibility(View.GONE);
                }
            } else {
                mType = 2;
                mClImageContent.setVisibility(View.GONE);
                if (mVideoContentView == null) {
                    mVideoContentView = mVideoViewStub.inflate();
                    setupVideoView(mVideoContentView);
                } else {
                    mVideoContentView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initDatas() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLinkId = bundle.getString("link_id");
            mFrom = bundle.getInt("from");
            mPageId = bundle.getInt("page_id");
            mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
            mCid = bundle.getInt("BUNDLE_COMPONENT_ID");

            ComponentModel componentModel = bundle.getParcelable("data");
            if (componentModel != null) {
                mCreateContent = componentModel.create_content;
                mBack = componentModel.back;
                mSubtype = componentModel.subtype;
            }

            // The presence of the slide extra, not its value, turns on edit mode, so a null slide
            // still gets the Delete button and the edit title.
            if (bundle.containsKey("slide")) {
                mBtnDelete.setVisibility(View.VISIBLE);
                setTitle(R.string.edit_slide);
                ContentModel contentModel = bundle.getParcelable("slide");
                if (contentModel != null) {
                    mSlideId = contentModel.id;
                    mImage = contentModel.image;
                    // Any type other than 2 is handled as an image slide.
                    mType = contentModel.type;
                    if (contentModel.type == 2) {
                        mClImageContent.setVisibility(View.GONE);
                        // Inflated here before check(R.id.rb_video) fires the type listener, which
                        // then finds the view present and does not inflate again. setupVideoView
                        // must also precede setText, or mEtVideoUrl would be null.
                        mVideoContentView = mVideoViewStub.inflate();
                        setupVideoView(mVideoContentView);
                        mEtVideoUrl.setText(contentModel.link);
                        mRgBannerType.check(R.id.rb_video);

                        // The stored source is split on the "wl:;" delimiter and only the first
                        // segment picks a button; values other than vimeo and twitch leave the
                        // group unchanged.
                        String[] split = contentModel.source.split("wl:;");
                        if (split.length >= 1) {
                            String source = split[0];
                            if ("vimeo".equals(source)) {
                                mRgVideoSource.check(R.id.rb_vimeo);
                            } else if ("twitch".equals(source)) {
                                mRgVideoSource.check(R.id.rb_twitch);
                            }
                        }
                    } else {
                        mEtLink.setText(contentModel.link);
                        Glide.with(this).load(Utils.getImageUrl(contentModel.image)).into(mIvSlideImage);
                    }
                }
            }
        }
    }

    private void setupVideoView(View view) {
        mRgVideoSource = view.findViewById(R.id.rg_video_source);
        mEtVideoUrl = view.findViewById(R.id.et_video_url);
        mTvLinkHint = view.findViewById(R.id.tv_link_hint);

        // Classifies the URL by prefix, checks the matching source and records whether the link
        // can be saved. Empty text marks the link as not savable and changes nothing else.
        mEtVideoUrl.setOnTextChangedListener(url -> {
            if (TextUtils.isEmpty(url)) {
                isValidVideoUrl = false;
                return;
            }
            if (url.startsWith("https://vimeo.com/")
                    || url.startsWith("https://vimeo.com/album/")
                    || url.startsWith("https://vimeo.com/channels/")
                    || url.startsWith("https://vimeo.com/groups/")
                    || url.startsWith("https://vimeo.com/ondemand/")) {//vimeo视频

                mRgVideoSource.check(R.id.rb_vimeo);
                isValidVideoUrl = true;
                mTvLinkHint.setVisibility(View.VISIBLE);
                if (mPresenter != null) {
                    // A Vimeo link also asks the presenter for video data; its thumbnail reaches
                    // mImage later in onVimeoRespGetSuccess.
                    mPresenter.getVimeoResp(url);
                }
            } else if (url.startsWith("https://www.twitch.tv/")
                    || url.startsWith("https://clips.twitch.tv/")
                    || url.startsWith("https://www.twitch.tv/videos")) {//twitch视频

                mRgVideoSource.check(R.id.rb_twitch);
                isValidVideoUrl = true;
                // Twitch gets no thumbnail, so the previous video's image is cleared.
                mImage = "";
                mTvLinkHint.setVisibility(View.VISIBLE);

            } else if (url.startsWith("https://youtu.be/")
                    || url.startsWith("https://youtube.com/embed/")
                    || url.startsWith("https://www.youtube.com/watch?v=")
                    || url.startsWith("https://www.youtube.com/embed/")) {//youtube video

                mRgVideoSource.check(R.id.rb_youtube);
                isValidVideoUrl = true;
                mTvLinkHint.setVisibility(View.VISIBLE);

                String videoId;
                if (url.startsWith("https://youtu.be/")) {
                    //youtu.be/xxxxxxxx
                    videoId = url.replace("https://youtu.be/", "");
                } else if (url.startsWith("https://www.youtube.com/watch?v=")) {
                    if (url.contains("&")) {
                        //www.youtube.com/watch?v=xxxxxxxx&feature=xxxxxxxxx
                        videoId = url.substring(32, url.indexOf('&'));
                    } else {
                        //www.youtube.com/watch?v=xxxxxxxx
                        videoId = url.replace("https://www.youtube.com/watch?v=", "");
                    }
                } else {
                    if (url.startsWith("https://youtube.com/embed/")) {
                        // youtube.com/embed/xxxxxxx
                        videoId = url.replace("https://youtube.com/embed/", "");
                    } else { //www.youtube.com/embed/xxxxxxxxx
                        videoId = url.replace("https://www.youtube.com/embed/", "");
                    }
                }
                int queryIndex = videoId.indexOf('?');
                if (queryIndex >= 0) {
                    videoId = videoId.substring(0, queryIndex);
                }
                // An empty id, as for a bare prefix, keeps the previous mImage.
                if (!TextUtils.isEmpty(videoId)) {
                    mImage = getYoutubeThumbnailUrl(videoId);
                }
            } else {
                // Unsupported URLs hide the hint and block saving; mImage keeps whatever it held.
                isValidVideoUrl = false;
                mTvLinkHint.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.video_url_not_supported);
            }
        });
    }

    private String getYoutubeThumbnailUrl(String id) {
        return String.format("https://img.youtube.com/vi/%s/sddefault.jpg", id);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, a touch outside the focused EditText hides the keyboard. The event still
        // goes on to super, so the touch is not consumed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // A null or non-EditText focus never hides the keyboard. The bounds test is strict, so a
        // touch exactly on an edge counts as outside.
        if (view instanceof EditText) {
            int[] l = {0, 0};
            view.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();

            boolean isInEt = event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom;
            return !isInEt;
        }
        return false;
    }

    @Override
    public void showLoading() {
        // Created once and reused; it is not shown once the activity is finishing.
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

    @OnClick({R.id.toolbar_right, R.id.iv_slide_image, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Deletion runs only after the user confirms; the presenter reports back through
                // onSlideDeleteSuccess.
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.delete_slide),
                                getString(R.string.delete_slide_prompt),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                () -> {
                                    if (mPresenter != null) mPresenter.deleteSlide(mLinkId, mSlideId);
                                }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
            case R.id.iv_slide_image:
                BottomMenu.show(this, new String[]{getString(R.string.take_a_photo), getString(R.string.choose_from_album)}, (text, index) -> {
                    switch (index) {
                        case 0:
                            // Both picture sources crop to 16:9 at no more than 1280x720. The
                            // callback parameter shadows the field, hence this.mSlidePath.
                            Utils.openCamera(this, new UCropOptionsBuilder().withMaxResultSize(1280, 720).withAspectRatio(16, 9).build(), mSlidePath -> {
                                this.mSlidePath = mSlidePath;
                                Glide.with(this).load(this.mSlidePath).into(mIvSlideImage);
                                return null;
                            });
                            break;
                        case 1:
                            Utils.openAlbum(this, new UCropOptionsBuilder().withMaxResultSize(1280, 720).withAspectRatio(16, 9).build(), false, mSlidePath -> {
                                this.mSlidePath = mSlidePath;
                                // The album result can arrive after the activity is gone, so Glide
                                // is used only while it is alive.
                                if (ActivityUtils.isActivityAlive(this)) {
                                    Glide.with(this).load(this.mSlidePath).into(mIvSlideImage);
                                }
                                return null;
                            });
                            break;
                    }
                });
                break;
            case R.id.toolbar_right:
                // Without a presenter nothing is saved.
                if (mPresenter == null) return;
                if (mRgBannerType.getCheckedRadioButtonId() == R.id.rb_image) {
                    //图片轮播
                    if (!TextUtils.isEmpty(mEtLink.getText()) && Utils.isInvalidLink(mEtLink.getText().toString())) {
                        ToastUtils.showShort(R.string.link_url_invalid_hint);
                        return;
                    }
                    // Creates a component of type 7 with the passed subtype; the slide itself is
                    // saved later from onComponentCreateSuccess.
                    if (mCreateContent == 1) {
                        mPresenter.createComponent(mLinkId, mPageId, 7, mSubtype, getString(R.string.slideshow));
                    } else {
                        if (!TextUtils.isEmpty(mSlidePath)) {
                            mPresenter.getQiNiuToken();
                        } else {
                            // No new picture was picked, so the slide keeps mImage.
                            mPresenter.updateSlide(mLinkId, mPageId, mSlideId, mCid, mType, mImage, mEtLink.getText().toString(), mEtLink.getText().toString());
                        }
                    }
                } else {
                    //视频轮播
                    if (isValidVideoUrl) {
                        if (mCreateContent == 1) {
                            mPresenter.createComponent(mLinkId, mPageId, 7, mSubtype, getString(R.string.slideshow));
                        } else {
                            mPresenter.updateSlide(mLinkId, mPageId, mSlideId, mCid, mType, mImage, mEtVideoUrl.getText().toString(), mEtVideoUrl.getText().toString());
                        }
                    } else {
                        ToastUtils.showShort(R.string.video_url_not_supported);
                    }
                }
                break;
        }
    }

    @Override
    public void onComponentCreateSuccess(ComponentModel componentModel) {
        // Repeats the save step now that a component id exists. mCreateContent is cleared so a
        // later save does not create another component.
        if (componentModel != null) {
            mCid = componentModel.id;
            mCreateContent = 0;
            if (mRgBannerType.getCheckedRadioButtonId() == R.id.rb_image) {
                if (!TextUtils.isEmpty(mSlidePath)) {
                    mPresenter.getQiNiuToken();
                } else {
                    mPresenter.updateSlide(mLinkId, mPageId, mSlideId, mCid, mType, mImage, mEtLink.getText().toString(), mEtLink.getText().toString());
                }
            } else {
                mPresenter.updateSlide(mLinkId, mPageId, mSlideId, mCid, mType, mImage, mEtVideoUrl.getText().toString(), mEtVideoUrl.getText().toString());
            }
        }
    }

    @Override
    public void onQiNiuTokenGetSuccess(QiNiuModel qiNiuModel) {
        if (qiNiuModel != null) {
            // Uploads the local picture; the single-file success callback continues the save with
            // the uploaded file name as the image.
            QiNiuUtils.putImg(qiNiuModel, mSlidePath, new QiNiuUtils.QiNiuCallback() {
                @Override
                public void onSuccess(List<String> fileNames) {

                }

                @Override
                public void onSuccess(String fileName) {
                    // The upload can finish after the activity has closed, in which case the
                    // update is skipped.
                    if (ActivityUtils.isActivityAlive(SlideshowComponentEditActivity.this)) {
                        mPresenter.updateSlide(mLinkId, mPageId, mSlideId, mCid, mType, fileName, mEtLink.getText().toString(), mEtLink.getText().toString());
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showShort(msg);
                    // An upload error ends the save flow here, so the loading dialog is hidden.
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onVimeoRespGetSuccess(VimeoModel vimeoModel) {
        if (vimeoModel != null) {
            // Arrives asynchronously after a Vimeo URL is entered; mImage becomes the thumbnail
            // only when this response comes.
            mImage = vimeoModel.thumbnail_url;
        }
    }

    @Override
    public void onSlideDeleteSuccess() {
        // Listeners receive the deleted slide id first.
        EventBus.getDefault().post(mSlideId, "TAG_SLIDE_DELETED");
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            // Page id 0 sends an empty site_changed payload; otherwise the tab index goes as text,
            // e.g. tab 3 sends "3".
            if (mPageId == 0) {
                EventBus.getDefault().post("", "site_changed");
            } else {
                EventBus.getDefault().post(String.valueOf(mTabIndex), "site_changed");
            }
        }
        killMyself();
    }

    @Override
    public void onSlideUpdateSuccess(ContentModel contentModel) {
        if ("list".equals(mBack)) {
            // Posted sticky so a subscriber that registers afterwards can still receive it. The
            // component list screen is then closed.
            EventBus.getDefault().postSticky(contentModel, "TAG_CREATE_OR_UPDATE_SLIDE");
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("from", mFrom);
            bundle.putInt("page_id", mPageId);
            bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
            bundle.putInt("BUNDLE_COMPONENT_ID", mCid);
            SlideshowListActivity.start(this, bundle);
            ActivityUtils.finishActivity(ComponentListActivity.class);
        } else {
            EventBus.getDefault().post(contentModel, "TAG_CREATE_OR_UPDATE_SLIDE");
        }
        killMyself();
    }
}
