/*
 * Checks a store payment with the server and then reloads the signed-in user. verifyPayment sends
 * the payment data, signature, environment, source and trial flag with the uid. Only a successful
 * reply chains into refreshToken, which fetches the user and passes it to the view. Both requests
 * go through RxUtils.applySchedulers with the view, and a non-success reply shows its message
 * instead of moving on. Errors thrown by a request reach the injected RxErrorHandler through
 * ErrorHandleSubscriber, not onNext.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.PurchaseContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PurchasePresenter extends BasePresenter<PurchaseContract.Model, PurchaseContract.View> {
    /**
     * Every subscriber in this presenter is built with this handler, so failed requests end here
     * rather than in onNext.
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
    public PurchasePresenter(PurchaseContract.Model model, PurchaseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A verified purchase is read back through the refreshed user, whose pro flag the view checks.
     */
    public void verifyPayment(String data, String signature, String env, int source, int trial) {
        // Verification and refresh run one after the other, and the second request starts only
        // from this onNext. After a rejected verify, no refresh is sent and the view keeps the
        // user it had.
        mModel.backendVerifyPayment(Utils.getUid(), data, signature, env, source, trial).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    refreshToken();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Can also be called on its own. The view gets onRefreshSuccess only when the reply reports
     * success, and otherwise just the server message.
     */
    public void refreshToken() {
        mModel.refreshToken(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<UserModel> response) {
                if (response.isSuccess()) {
                    mRootView.onRefreshSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected objects are dropped so the presenter
        // no longer points at them after the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
