/*
 * Runs a screen for adding or editing one video component. The user pastes a link, and when the
 * soft keyboard closes the link is checked by prefix and the matching platform radio button is
 * checked. For Vimeo and YouTube a thumbnail is downloaded with Glide, a Qiniu token is requested,
 * and the thumbnail is compressed and uploaded; the returned key becomes mImage. TikTok supplies a
 * thumbnail URL directly, and Twitch clears it. Existing content passed in the intent extras is
 * loaded into the form first. Saving and deleting go through the presenter, whose success
 * callbacks post an EventBus event and finish the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerVideoEditComponent;
import com.meltetec.shoplnk.mvp.contract.VideoEditContract;
import com.meltetec.shoplnk.mvp.model.entity.AlignModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.TiktokResp;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;
import com.meltetec.shoplnk.mvp.presenter.VideoEditPresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.ClearEditText;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class VideoEditActivity extends BaseActivity<VideoEditPresenter> implements VideoEditContract.View {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.rg_video_source)
    RadioGroup mRadioGroup;
    @BindView(R.id.et_video_url)
    ClearEditText mEtVideoUrl;
    @BindView(R.id.tv_link_hint)
    TextView mTvLinkHint;
    @BindView(R.id.et_video_title)
    TextView mEtVideoTitle; // 视频标题
    @BindView(R.id.et_video_desc)
    EditText mEtVideoDesc; // 视频描述
    @BindView(R.id.rg_align)
    RadioGroup mRgAlign;
    @BindView(R.id.card_video_detail)
    CardView mCardVideoDetail;
    @BindView(R.id.btn_delete_content)
    MaterialButton mBtnDeleteContent;
    /**
     * Set only by the source radio group's listener, so it follows every check() call, whether
     * that comes from the user, the link check or loaded content.
     */
    private String mPlatform; // 视频平台
    /**
     * Read from the extras; a non-zero value makes the success callbacks send the tab index with
     * "site_changed" instead of an empty string.
     */
    private int mPageId;
    private int mTabIndex;
    private String mLinkId;
    /**
     * A value greater than zero puts the screen in edit mode (edit title and delete button), and
     * the value is passed to both save and delete.
     */
    private int mCid; // 视频组件ID
    private int mPid; // the video list (a block or tab) that a new video joins
    /**
     * Taken from the loaded component; it decides which detail views are hidden and is passed
     * unchanged to save.
     */
    private String mSubtype; // 组件类型
    /**
     * A value of 2 makes the success callbacks post "TAG_PAGE_CHANGED" instead of "site_changed".
     */
    private int mFrom;
    private LoadingDialog mLoadingDialog;
    /**
     * Set true by a recognised link prefix or by loading existing content, and false by an
     * unrecognised link; save is refused while it is false.
     */
    private boolean isValidVideoUrl;
    /**
     * Thumbnail value sent on save: the existing content's image, the uploaded key, TikTok's
     * thumbnail URL, or empty for Twitch.
     */
    private String mImage;
    /**
     * File that Glide downloaded; it must be set before the token is requested, because
     * onTokenGetSuccess compresses this file.
     */
    private File mVideoThumbnailFile;
    /**
     * Compression subscription started in onTokenGetSuccess and disposed in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Set only by the alignment radio group's listener; it stays null when no alignment is
     * checked.
     */
    private String mAlign;


    /**
     * Copies every extra from the bundle into the intent; initDatas reads these extras back.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // into mPresenter.
        DaggerVideoEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initEvents must run before initDatas so that the check() calls made while loading
        // content reach the listeners and set mPlatform and mAlign.
        initToolbar();
        initEvents();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.add_video);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mRgAlign.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_align_center:
                    mAlign = "center";
                    break;
                case R.id.rb_align_left:
                    mAlign = "left";
                    break;
                case R.id.rb_align_right:
                    mAlign = "right";
                    break;
                default:
            }
        });

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_vimeo:
                    mPlatform = "vimeo";
                    break;
                case R.id.rb_youtube:
                    mPlatform = "youtube";
                    break;
                case R.id.rb_twitch:
                    mPlatform = "twitch";
                    break;
                case R.id.rb_tiktok:
                    mPlatform = "tiktok";
                    break;
                default:
            }
        });

        // The link is validated only when the keyboard closes while the URL field has focus, so
        // typing alone starts no lookups.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // The callback can still arrive while the screen is closing, when the views and
            // presenter must not be used.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // 键盘高度为0说明键盘关闭了
            if (height == 0 && mEtVideoUrl.hasFocus()) {
                String url = mEtVideoUrl.getText().toString();
                if (TextUtils.isEmpty(url)) return;
                // A recognised Vimeo link asks the presenter for metadata, and the flow continues
                // in onVimeoRespGetSuccess.
                if (url.startsWith("https://vimeo.com/") || url.startsWith("https://vimeo.com/album/") ||
                        url.startsWith("https://vimeo.com/channels/") || url.startsWith("https://vimeo.com/groups/") ||
                        url.startsWith("https://vimeo.com/ondemand/")) {
                    isValidVideoUrl = true;
                    mRadioGroup.check(R.id.rb_vimeo);
                    mTvLinkHint.setVisibility(View.VISIBLE);
                    if (mPresenter != null) {
                        mPresenter.getVimeoResp(url);
                    }
                } else if (url.startsWith("https://youtu.be/") || url.startsWith("https://youtube.com/embed/") ||
                        url.startsWith("https://www.youtube.com/watch?v=") || url.startsWith("https://www.youtube.com/embed/")) {
                    isValidVideoUrl = true;
                    mRadioGroup.check(R.id.rb_youtube);
                    // Each prefix is removed to leave the video id, whatever query text may follow
                    // it.
                    String vid; // 视频ID
                    if (url.startsWith("https://youtu.be/")) {
                        vid = url.replace("https://youtu.be/", "");
                    } else if (url.startsWith("https://www.youtube.com/watch?v=")) {
                        if (url.contains("&")) {
                            int ampIndex = url.indexOf('&');
                            vid = url.substring(32, ampIndex);
                        } else {
                            vid = url.replace("https://www.youtube.com/watch?v=", "");
                        }
                    } else if (url.startsWith("https://youtube.com/embed/")) {
                        vid = url.replace("https://youtube.com/embed/", "");
                    } else {
                        vid = url.replace("https://www.youtube.com/embed/", "");
                    }
                    int queryIndex = vid.indexOf('?');
                    if (queryIndex >= 0) {
                        vid = vid.substring(0, queryIndex);
                    }
                    // A link that is only a prefix gives an empty id, which skips the thumbnail
                    // fetch while the link still counts as valid.
                    if (!TextUtils.isEmpty(vid)) {
                        mTvLinkHint.setVisibility(View.VISIBLE);
                        // downloadOnly().preload() caches the thumbnail as a file without a view.
                        // A failure returns false, so mImage keeps whatever value it had.
                        Glide.with(VideoEditActivity.this)
                                .downloadOnly()
                                .load(getYoutubeThumbnailUrl(vid))
                                .listener(new RequestListener<File>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                        // The file is stored before the token request because the
                                        // token callback compresses and uploads this file.
                                        mVideoThumbnailFile = resource;
                                        mPresenter.getQiNiuToken();
                                        return false;
                                    }
                                })
                                .preload();
                    }

                } else if (url.startsWith("https://www.twitch.tv/") || url.startsWith("https://clips.twitch.tv/") ||
                        url.startsWith("https://www.twitch.tv/videos")) {
                    // Twitch gets no thumbnail fetch, so mImage is cleared.
                    isValidVideoUrl = true;
                    mImage = "";
                    mRadioGroup.check(R.id.rb_twitch);
                    mTvLinkHint.setVisibility(View.VISIBLE);
                } else if (url.startsWith("https://www.tiktok.com/")) {
                    // TikTok metadata is fetched through the presenter and applied in
                    // onTiktokRespGetSuccess.
                    isValidVideoUrl = true;
                    mRadioGroup.check(R.id.rb_tiktok);
                    mTvLinkHint.setVisibility(View.VISIBLE);
                    if (mPresenter != null) {
                        mPresenter.getTiktokResp(url);
                    }
                } else {
                    // An unrecognised link blocks save, but the platform radio button keeps its
                    // previous choice.
                    isValidVideoUrl = false;
                    mTvLinkHint.setVisibility(View.GONE);
                    ToastUtils.showShort(R.string.video_url_not_supported);
                }
            }
        });
    }

    private void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, or later without "data" or content, the form stays a blank add form.
        if (bundle == null) return;
        mLinkId = bundle.getString("link_id");
        mPageId = bundle.getInt("page_id");
        mTabIndex = bundle.getInt("BUNDLE_TAB_INDEX");
        mCid = bundle.getInt("BUNDLE_COMPONENT_ID");
        mPid = bundle.getInt("pid");
        // A component id above zero means an existing component is being edited.
        if (mCid > 0) {
            setTitle(R.string.edit_video);
            mBtnDeleteContent.setVisibility(View.VISIBLE);
        }
        mFrom = bundle.getInt("from");

        ComponentModel componentModel = bundle.getParcelable("data");
        if (componentModel == null) return;
        mSubtype = componentModel.subtype;
        if (!TextUtils.isEmpty(mSubtype)) {
            // Title subtypes hide the description field, and the plain video subtype hides the
            // whole detail card; other subtypes show everything.
            switch (mSubtype) {
                case "cmpt-vdo-videoTitle":
                case "cmpt-vdo-titleVideo":
                    mEtVideoDesc.setVisibility(View.GONE);
                    break;
                case "cmpt-vdo-video":
                    mCardVideoDetail.setVisibility(View.GONE);
                    break;
                default:
            }
        }
        List<ContentModel> subs = componentModel.subs;
        // With no content, isValidVideoUrl stays false until a link passes the keyboard-close
        // check.
        if (CollectionUtils.isEmpty(subs)) return;
        ContentModel content = subs.get(0);
        // Loaded content counts as valid without a prefix check, so it can be saved unchanged.
        isValidVideoUrl = true;
        mImage = content.image;
        mEtVideoTitle.setText(content.title);
        mEtVideoDesc.setText(content.desc);
        // The stored link is shown first and is replaced by the source with its platform marker
        // removed when a source exists, for example "youtubewl:;X" shows "X".
        mEtVideoUrl.setText(content.link);
        switch (content.platform) {
            case "vimeo":
                mRadioGroup.check(R.id.rb_vimeo);
                if (!TextUtils.isEmpty(content.source)) {
                    mTvLinkHint.setVisibility(View.VISIBLE);
                    mEtVideoUrl.setText(content.source.replace("vimeowl:;", ""));
                }
                break;
            case "youtube":
                mRadioGroup.check(R.id.rb_youtube);
                if (!TextUtils.isEmpty(content.source)) {
                    mTvLinkHint.setVisibility(View.VISIBLE);
                    mEtVideoUrl.setText(content.source.replace("youtubewl:;", ""));
                }
                break;
            case "twitch":
                mRadioGroup.check(R.id.rb_twitch);
                if (!TextUtils.isEmpty(content.source)) {
                    mTvLinkHint.setVisibility(View.VISIBLE);
                    mEtVideoUrl.setText(content.source.replace("twitchwl:;", ""));
                }
                break;
            case "tiktok":
                mRadioGroup.check(R.id.rb_tiktok);
                if (!TextUtils.isEmpty(content.source)) {
                    mTvLinkHint.setVisibility(View.VISIBLE);
                    mEtVideoUrl.setText(content.source.replace("tiktokwl:;", ""));
                }
                break;
            default:
        }

        String text = content.text;
        if(!TextUtils.isEmpty(text)) {
            // Alignment is stored as JSON in the content text. A missing align maps to "", which
            // checks no button and leaves mAlign null.
            AlignModel alignModel = GsonUtils.fromJson(text, AlignModel.class);
            switch (alignModel.align == null ? "" : alignModel.align) {
                case "left":
                    mRgAlign.check(R.id.rb_align_left);
                    break;
                case "right":
                    mRgAlign.check(R.id.rb_align_right);
                    break;
                case "center":
                    mRgAlign.check(R.id.rb_align_center);
                    break;
                default:
            }
        }
    }

    /**
     * Puts the video id into the image path, so "abc" gives the sddefault.jpg image under the
     * /vi/abc/ path.
     */
    private String getYoutubeThumbnailUrl(String vid) {
        return String.format("https://img.youtube.com/vi/%s/sddefault.jpg", vid);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down is checked before normal dispatch so that tapping outside the focused
        // field closes the keyboard, which in turn starts the link check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The comparisons are strict, so a touch exactly on an edge counts as outside; a null or
     * non-EditText focus returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and it is not shown while the activity is
        // finishing.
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
            // The text is sent as typed; the prefix check does not run again here.
            String url = mEtVideoUrl.getText().toString();
            // Saving is refused until a URL has passed the prefix check or existing content has
            // been loaded, and while the field is empty.
            if (isValidVideoUrl && !TextUtils.isEmpty(url)) {
                mPresenter.createOrUpdateVideoComponent(mLinkId, mPageId, mCid, mPid, 3, mSubtype,
                        mEtVideoTitle.getText().toString(), mEtVideoDesc.getText().toString(),
                        mImage, url, mPlatform, url, mAlign);
            } else {
                ToastUtils.showShort(R.string.video_url_not_supported);
            }
        } else if (view.getId() == R.id.btn_delete_content) {
            // Deletion runs only from the confirm button; cancel has no action.
            new XPopup.Builder(this)
                    .asConfirm(getString(R.string.delete_content), getString(R.string.delete_content_prompt),
                            getString(R.string.cancel), getString(R.string.delete), () -> {
                        if (mPresenter != null) {
                            mPresenter.deleteComponent(mLinkId, mPageId, mCid);
                        }
                    }, null, false)
                    .bindLayout(R.layout.layout_confirm_cancel_dialog)
                    .show();
        }
    }

    @Override
    public void onVimeoRespGetSuccess(VimeoModel model) {
        // A null model is ignored. The description overwrites whatever is in the description
        // field.
        if (model == null) return;
        mEtVideoDesc.setText(model.description);
        // Follows the same download-then-token chain as the YouTube thumbnail.
        Glide.with(VideoEditActivity.this)
                .downloadOnly()
                .load(model.thumbnail_url_with_play_button)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        mVideoThumbnailFile = resource;
                        mPresenter.getQiNiuToken();
                        return false;
                    }
                })
                .preload();
    }

    /**
     * 获取七牛token成功
     *
     * @param token token
     */
    @Override
    public void onTokenGetSuccess(QiNiuModel token) {
        // Compresses the thumbnail to at most 300 by 150 at quality 100 on the io scheduler and
        // handles the result on the main thread.
        mDisposable = new Compressor(this)
                .setMaxWidth(300)
                .setMaxHeight(150)
                .setQuality(100)
                .compressToFileAsFlowable(mVideoThumbnailFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    Timber.tag(TAG).d("图片压缩成功");
                    UploadManager uploadManager = new UploadManager(Utils.getConfiguration());
                    // Uploads with the token's key and token. The handler hides loading and, on
                    // success, stores the returned "key" as mImage; on failure mImage keeps its
                    // previous value.
                    uploadManager.put(file.getAbsolutePath(), token.key, token.token,
                            (String key, ResponseInfo info, JSONObject response) -> {
                                hideLoading();
                                if (info.isOK()) {
                                    try {
                                        String imgKey = response.getString("key");
                                        mImage = imgKey;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    showMessage(info.error);
                                }
                            }, null);
                }, throwable -> {
                    // A compression error hides loading and shows the error text.
                    hideLoading();
                    throwable.printStackTrace();
                    ToastUtils.showShort(throwable.getLocalizedMessage());
                });
    }

    @Override
    public void onTiktokRespGetSuccess(TiktokResp resp) {
        if (resp == null) return;
        // The TikTok title goes into the description field, and the thumbnail URL is used as
        // mImage without any upload.
        mEtVideoDesc.setText(resp.title);
        mImage = resp.thumbnail_url;
    }

    @Override
    public void onComponentCreateOrUpdateSuccess() {
        // The event chosen here must match the screen this one was opened from, as recorded in
        // mFrom.
        if (mFrom == 2) {
            EventBus.getDefault().post("", "TAG_PAGE_CHANGED");
        } else {
            EventBus.getDefault().post(mPageId != 0 ? String.valueOf(mTabIndex) : "", "site_changed");
        }
        // After a create or update, the component list screen is also closed if it is open; a
        // delete leaves it open.
        if (ActivityUtils.isActivityExistsInStack(ComponentListActivity.class)) {
            ActivityUtils.finishActivity(ComponentListActivity.class);
        }
        killMyself();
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
    protected void onDestroy() {
        // Disposing stops a pending compression so its callbacks do not touch a destroyed
        // activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
