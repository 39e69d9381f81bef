/*
 * Backs the editor for a profile component on a page. It gets an upload token, creates or updates
 * the component with title, description and image, and deletes the component. getQiNiuToken sets
 * its own threading, showing loading on subscribe and hiding it only on an error or a failed
 * response. The other two methods use RxUtils.applySchedulers with the view. Failed responses show
 * their message, and transport errors go to the injected RxErrorHandler.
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
import com.meltetec.shoplnk.mvp.contract.ProfileComponentEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProfileComponentEditPresenter extends BasePresenter<ProfileComponentEditContract.Model, ProfileComponentEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProfileComponentEditPresenter(ProfileComponentEditContract.Model model, ProfileComponentEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success this only signals the view; the response body is not read.
     */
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
     * Loading stays up on success; the save after the upload hides it.
     */
    public void getQiNiuToken() {
        // doOnSubscribe shows loading on the subscribing thread before the io call, and doOnError
        // hides it on the main thread. Unlike the product image flow, the token reaches the view
        // without a file path.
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
                            // Hides loading before showing the message, so a rejected token
                            // request does not leave the indicator up.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * One call covers both create and update. componentId, type and subtype go out together with
     * title, desc and image as plain strings. The view gets only a success signal, not the saved
     * component.
     */
    public void createOrUpdateProfileComponent(String linkId, int pageId, int componentId, int type, String subtype, String title, String desc, String image) {
        mModel.createOrUpdateProfileComponent(Utils.getUid(), linkId, pageId, componentId, type, subtype, title, desc, image).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentCreateOrUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs the base teardown, then clears the injected references. No request may start after
     * this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
