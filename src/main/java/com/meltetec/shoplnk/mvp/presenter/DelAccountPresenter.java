/*
 * Asks the server to cancel the account of the user whose id Utils.getUid returns, and tells the
 * view when it is done. cancelAccount sends only that id and goes through RxUtils.applySchedulers.
 * A successful reply calls onAccountCancelSuccess, and a failed one shows the server's message.
 * Errors that never become a reply go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.DelAccountContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DelAccountPresenter extends BasePresenter<DelAccountContract.Model, DelAccountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public DelAccountPresenter(DelAccountContract.Model model, DelAccountContract.View rootView) {
        super(model, rootView);
    }

    public void cancelAccount() {
        mModel.cancelAccount(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The presenter clears nothing itself; all follow-up to a cancelled account
                    // happens in onAccountCancelSuccess.
                    mRootView.onAccountCancelSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The injected objects are released after the base class tears down, so no request may
        // follow.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
