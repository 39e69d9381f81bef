/*
 * Backs a gallery component editor. It creates and deletes the component, saves and sorts it,
 * deletes single images, and gets upload tokens for one image or for many. Component and image
 * requests send the user id from Utils. Every request except getMultiQiNiuToken runs through
 * RxUtils.applySchedulers, and a success calls a matching view callback while a failed reply shows
 * the server's message. Some arguments are never sent and only come back to the view: path and
 * position, paths, and finish for sorting. getMultiQiNiuToken builds its own chain so loading
 * lasts through the upload that follows.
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
import com.meltetec.shoplnk.mvp.contract.GalleryComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class GalleryComponentEditPresenter extends BasePresenter<GalleryComponentEditContract.Model, GalleryComponentEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public GalleryComponentEditPresenter(GalleryComponentEditContract.Model model, GalleryComponentEditContract.View rootView) {
        super(model, rootView);
    }

    public void createComponent(String linkId, int pageId, int componentId, int type, String subtype, String title) {
        // The ComponentModel from the reply is handed to onComponentCreateSuccess as is.
        mModel.createComponent(Utils.getUid(), linkId, pageId, componentId, type, subtype, title).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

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

    public void deleteComponent(String linkId, int pageId, int componentId) {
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

    /**
     * tabIndex and finish are not sent; the view's callback needs neither.
     */
    public void updateGalleryComponent(String linkId, int pageId, int componentId, RequestBody body, int tabIndex, boolean finish) {
        mModel.updateGalleryComponent(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * finish is not sent; it comes back to the view, which closes the screen when it is true.
     */
    public void sortGalleryImages(String linkId, int pageId, int componentId, RequestBody body, boolean finish) {
        // The new order travels only in body, which the presenter never inspects.
        mModel.sortGalleryImages(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onGallerySortSuccess(finish);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteGalleryImage(String linkId, int pageId, int imageId) {
        // Only the page id and image id locate the image; no component id is sent.
        mModel.deleteGalleryImage(Utils.getUid(), linkId, pageId, imageId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // imageId was sent to the server and is also handed back, so the view learns
                    // which image went without reading the reply.
                    mRootView.onGalleryImageDeleteSuccess(imageId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * path and position only come back to the view with the token, for the image to replace.
     */
    public void getQiNiuToken(String path, int position) {
        // Example: calling with ("/a.jpg", 2) yields onQiNiuTokenGetSuccess(token, "/a.jpg", 2),
        // so overlapping calls for different positions each come back with their own pair.
        mModel.getQiNiuToken().compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<QiNiuModel> response) {
                if (response.isSuccess()) {
                    mRootView.onQiNiuTokenGetSuccess(response.getData(), path, position);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Loading is shown on subscribe and stays up after a token arrives, through the upload that
     * follows; an error or a failed response hides it here.
     */
    public void getMultiQiNiuToken(List<String> paths) {
        // subscribeOn moves the request to io, yet the subscription reaches downstream on the
        // calling thread, so showLoading runs before the request starts. observeOn comes before
        // doOnError, so hideLoading and onNext run on the main thread, and bindToLifecycle comes
        // last so the view's lifecycle can end the stream. One call fetches the token for all
        // paths, and the size of the list is not sent.
        mModel.getMultipleQiNiuToken().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<QiNiuModel> response) {
                        if (response.isSuccess()) {
                            // Loading stays on here, and the paths list comes back unchanged
                            // alongside the single token.
                            mRootView.onMultiQiNiuTokenGetSuccess(response.getData(), paths);
                        } else {
                            // With no token no upload follows, so loading ends on this branch.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected references are cleared; no request may
        // start after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
