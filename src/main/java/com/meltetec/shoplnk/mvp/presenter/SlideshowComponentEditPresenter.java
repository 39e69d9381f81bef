/*
 * Backs the slideshow editor: it reads a Vimeo oEmbed response for a URL, creates the slideshow
 * component, fetches an upload token, and saves or deletes single slides. Most calls compose
 * RxUtils.applySchedulers. getQiNiuToken instead builds its chain by hand, so loading is shown on
 * subscribe and hidden only on an error or an unsuccessful reply. The intended order is token,
 * then upload, then updateSlide. Every request except the Vimeo lookup sends the user id from
 * Utils.getUid().
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SlideshowComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SlideshowComponentEditPresenter extends BasePresenter<SlideshowComponentEditContract.Model, SlideshowComponentEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SlideshowComponentEditPresenter(SlideshowComponentEditContract.Model model, SlideshowComponentEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * oEmbed answers without the app envelope.
     */
    public void getVimeoResp(String url) {
        // The reply is a bare VimeoModel, so there is no isSuccess check. Any emitted value goes
        // straight to the view, and only thrown errors reach mErrorHandler.
        mModel.getVimeoResp(url).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<VimeoModel>(mErrorHandler) {

            @Override
            public void onNext(VimeoModel response) {
                mRootView.onVimeoRespGetSuccess(response);
            }
        });
    }

    public void deleteSlide(String linkId, int slideId) {
        // Unlike the list screen's deleteSlide, no pageId is sent. Success calls
        // onSlideDeleteSuccess with no arguments.
        mModel.deleteSlide(Utils.getUid(), linkId, slideId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onSlideDeleteSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void createComponent(String linkId, int pageId, int type, String subtype, String title) {
        // title is sent as given. The server's ComponentModel goes to onComponentCreateSuccess.
        mModel.createComponent(Utils.getUid(), linkId, pageId, type, subtype, title).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onComponentCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Loading stays up on success; the save after the upload hides it.
     */
    public void getQiNiuToken() {
        // subscribeOn(Schedulers.io()) runs the request off the calling thread. doOnSubscribe sits
        // below it, so showLoading runs on the thread that calls this method. Because observeOn
        // comes before doOnError, hideLoading on failure runs on the main thread. bindToLifecycle
        // ends the stream with the view.
        mModel.getQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            mRootView.onQiNiuTokenGetSuccess(response.getData());
                        } else {
                            // A refused token ends the flow here, so loading must be hidden in
                            // this branch as well as in doOnError.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The saved slide comes back under "sub".
     */
    public void updateSlide(String linkId, int pageId, int slideId, int componentId, int type, String image, String link, String source) {
        mModel.updateSlide(Utils.getUid(), linkId, pageId, slideId, componentId, type, image, link, source).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, ContentModel>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, ContentModel>> response) {
                if (response.isSuccess()) {
                    // If the reply map lacks that key, get returns null and onSlideUpdateSuccess
                    // receives null.
                    mRootView.onSlideUpdateSuccess(response.getData().get("sub"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing happens after the base cleanup. Any request started afterwards would build its
        // subscriber from a null mErrorHandler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
