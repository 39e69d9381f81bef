/*
 * Backs the image block editor: it fetches an upload token, creates, updates and deletes a
 * component, and looks up the item a link points to. Every call except the token request sends the
 * current user id from Utils.getUid() first, followed by the caller's arguments in their declared
 * order. Each success goes to its own view callback. A failed response shows its message, and a
 * thrown error goes to the injected error handler.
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
import com.meltetec.shoplnk.mvp.contract.ImageComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ImageComponentEditPresenter extends BasePresenter<ImageComponentEditContract.Model, ImageComponentEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ImageComponentEditPresenter(ImageComponentEditContract.Model model, ImageComponentEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loading is shown on subscribe and stays up after a token arrives, through the upload that
     * follows; an error or a failed response hides it here.
     */
    public void getQiNiuToken() {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread.
        // doOnError follows observeOn, so hideLoading on error runs on the main thread. The
        // lifecycle binding ends the subscription along with the view.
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
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Here the third argument is the component id and the fourth the block type.
     */
    public void createComponent(String linkId, int pageId, int componentId, int type, String subtype, String title) {
        // On success the view gets the ComponentModel the server returns, not one built from these
        // arguments.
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

    public void updateImageComponent(String linkId, int pageId, int imageId, int componentId, String title, String desc, String image, String buttonText, String link, int linkType, String align) {
        // Both imageId and componentId are sent, along with every text field, linkType and align.
        // The reply carries no data, so a success is only a signal to the view.
        mModel.updateImageComponent(Utils.getUid(), linkId, pageId, imageId, componentId, title, desc, image, buttonText, link, linkType, align).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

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

    public void deleteComponent(String linkId, int pageId, int componentId) {
        // A successful delete also returns no data; the view only gets the signal.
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
     * The related page, product or collection comes back under "info".
     */
    public void getRelateInfo(String relateId, int type) {
        mModel.getRelateInfo(Utils.getUid(), relateId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, RelateInfo>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, RelateInfo>> response) {
                if (response.isSuccess()) {
                    // Null data gives null, and a map without the "info" key also gives null
                    // through Map.get, so the view can receive null even on success.
                    mRootView.onRelateInfoRetrieveSuccess(response.getData() == null ? null : response.getData().get("info"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first; the injected fields are then cleared so the presenter keeps
        // no references to them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
