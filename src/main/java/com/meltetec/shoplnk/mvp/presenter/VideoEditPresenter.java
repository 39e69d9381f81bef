/*
 * Backs the video editor. It looks up Vimeo and TikTok data for a pasted URL, fetches a QiNiu
 * upload token, and saves or deletes the video component for the current user. The two lookups
 * return the provider's own object with no success flag, so each onNext goes straight to the view.
 * The token request sets up its own threading, loading indicator and lifecycle binding instead of
 * RxUtils.applySchedulers. After a save, a ContentModel built from the arguments is posted under
 * "edit_video" before the view is told.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.VideoEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.TiktokResp;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class VideoEditPresenter extends BasePresenter<VideoEditContract.Model, VideoEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public VideoEditPresenter(VideoEditContract.Model model, VideoEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * oEmbed answers without the app envelope.
     */
    public void getVimeoResp(String url) {
        // onNext only ever sees a parsed VimeoModel. A failed lookup becomes a stream error
        // handled by the RxErrorHandler, and the view gets no callback.
        mModel.getVimeoResp(url).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<VimeoModel>(mErrorHandler) {

            @Override
            public void onNext(VimeoModel response) {
                mRootView.onVimeoRespGetSuccess(response);
            }
        });
    }

    /**
     * Loading stays up on success; the view hides it when the thumbnail upload ends.
     */
    public void getQiNiuToken() {
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that subscribes
        // rather than on io. doOnError comes after observeOn, so hideLoading runs on the main
        // thread before the subscriber hands the error to the RxErrorHandler.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onTokenGetSuccess(response.getData());
                        } else {
                            // A refused token means no upload will follow to end the loading
                            // state, so it is hidden here before the message is shown.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getTiktokResp(String url) {
        // As with Vimeo, the raw TiktokResp reaches the view with no success check; failures
        // surface only through the RxErrorHandler.
        mModel.getTiktokResp(url).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<TiktokResp>(mErrorHandler) {

            @Override
            public void onNext(TiktokResp response) {
                mRootView.onTiktokRespGetSuccess(response);
            }
        });
    }

    /**
     * Video lists that opened this editor take the saved video from "edit_video".
     */
    public void createOrUpdateVideoComponent(String linkId, int pageId, int componentId, int pid, int type, String subtype, String title, String desc, String image, String link, String platform, String source, String align) {
        mModel.createOrUpdateVideoComponent(Utils.getUid(), linkId, pageId, componentId, pid, type, subtype, title, desc, image, link, platform, source, align).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // Built from the arguments rather than the response; type, subtype, pid and
                    // align are not copied. For example, with componentId 0 the id is read from
                    // getData(), which is untyped here, by turning it into JSON and back into a
                    // ContentModel. With componentId 12, the id stays 12 and the response data is
                    // ignored.
                    ContentModel video = new ContentModel();
                    // A new video takes the id the server gave it, so the list can edit or delete it.
                    video.id = componentId != 0 ? componentId : GsonUtils.fromJson(GsonUtils.toJson(response.getData()), ContentModel.class).id;
                    video.title = title;
                    video.desc = desc;
                    video.image = image;
                    video.link = link;
                    video.platform = platform;
                    video.source = source;
                    EventBus.getDefault().post(video, "edit_video");
                    mRootView.onComponentCreateOrUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteComponent(String linkId, int pageId, int componentId) {
        // A delete posts no "edit_video" event; only the view callback reports it.
        mModel.deleteComponent(Utils.getUid(), linkId, pageId, componentId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentDeleteSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
