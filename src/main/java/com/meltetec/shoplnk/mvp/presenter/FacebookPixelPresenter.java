/*
 * Saves a Facebook pixel for one link. updateFacebookPixel sends the user id from Utils, the link
 * id and the pixel string, and goes through RxUtils.applySchedulers. A successful reply calls
 * onUpdateSuccess, a failed one shows the server's message, and errors that never become a reply
 * go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.FacebookPixelContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FacebookPixelPresenter extends BasePresenter<FacebookPixelContract.Model, FacebookPixelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public FacebookPixelPresenter(FacebookPixelContract.Model model, FacebookPixelContract.View rootView) {
        super(model, rootView);
    }

    public void updateFacebookPixel(String linkId, String pixel) {
        // The pixel text goes out as given, with no trimming or format check here, so any checks
        // on its input belong in the view.
        mModel.updateFacebookPixel(Utils.getUid(), linkId, pixel).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The injected objects are let go after the base class has torn down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
