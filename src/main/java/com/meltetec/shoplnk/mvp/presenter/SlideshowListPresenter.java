/*
 * Manages a slideshow's slides on one page: deleting a slide, saving a new slide order and
 * deleting the whole slideshow component. Each method sends one request with the current user id.
 * On success it calls the matching view callback, and otherwise it shows the server message.
 * Thrown errors go to the injected RxErrorHandler, and no state is kept between calls.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SlideshowListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class SlideshowListPresenter extends BasePresenter<SlideshowListContract.Model, SlideshowListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SlideshowListPresenter(SlideshowListContract.Model model, SlideshowListContract.View rootView) {
        super(model, rootView);
    }

    public void deleteSlide(String linkId, int pageId, int slideId) {
        // slideId is echoed to onSlideDeleteSuccess, so the view knows which slide to drop without
        // reading the reply.
        mModel.deleteSlide(Utils.getUid(), linkId, pageId, slideId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onSlideDeleteSuccess(slideId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void orderSlides(String linkId, int pageId, int componentId, RequestBody body) {
        // body holds the order; pageId and componentId locate the slideshow. The reply data is not
        // read.
        mModel.orderSlides(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onSlideOrderSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteComponent(String linkId, int pageId, int componentId) {
        // Removes the component rather than one slide. Success calls onComponentDeleteSuccess with
        // no arguments.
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
        // After this the error handler is null, so slide or component requests must not be made
        // once the screen is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
