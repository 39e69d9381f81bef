/*
 * Drives the screen that saves one gallery image: it fetches an upload token for the view, then
 * saves the finished image either for a gallery page or for a home gallery block. Each request
 * goes through the model, passes the view to RxUtils.applySchedulers, and is consumed by an
 * ErrorHandleSubscriber built on mErrorHandler, so transport errors never reach onNext. In onNext,
 * a response whose isSuccess is false only shows its message. On success the token goes back to
 * the view, while a saved image is posted on the event bus and the screen closes.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.GalleryImageEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class GalleryImageEditPresenter extends BasePresenter<GalleryImageEditContract.Model, GalleryImageEditContract.View> {
    /**
     * Given to every ErrorHandleSubscriber created here, so failed requests are reported through
     * it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public GalleryImageEditPresenter(GalleryImageEditContract.Model model, GalleryImageEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isReplace is not sent; it comes back to the view with the token.
     */
    public void getQiNiuToken(boolean isReplace) {
        mModel.getQiNiuToken().compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<QiNiuModel> response) {
                if (response.isSuccess()) {
                    mRootView.onTokenGetSuccess(response.getData(), isReplace);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Saves an image of a gallery page (id 0 adds one). The saved image goes to the gallery
     * screens through "edit_gallery" and this screen closes.
     */
    public void editPageGallery(int pageId, int id, String source, String image) {
        mModel.editPageGallery(Utils.getUid(), pageId, id, source, image).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ContentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ContentModel> response) {
                if (response.isSuccess()) {
                    // Posting under the tag before killMyself lets the gallery screens receive the
                    // saved ContentModel while this screen is still closing.
                    EventBus.getDefault().post(response.getData(), "edit_gallery");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Saves an image of a home gallery block pid, as editPageGallery does for a page.
     */
    public void editContentGallery(String linkId, int id, int pid, String source, String image) {
        // The request carries linkId and pid in place of pageId, and it posts to the same tag as a
        // page save, so a listener on edit_gallery cannot tell from the tag alone which of the two
        // saves produced the ContentModel.
        mModel.editContentGallery(Utils.getUid(), linkId, id, pid, source, image).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ContentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ContentModel> response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(response.getData(), "edit_gallery");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy() the injected references are dropped; the request methods build
        // their subscribers from mErrorHandler, so they belong before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
