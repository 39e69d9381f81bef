/*
 * Runs the Mailchimp connection screen: it reads the current state, connects either by API key or
 * by an OAuth code, and revokes the connection. Both connect paths end in onAuthSuccess with the
 * returned model, so the view handles them the same way. Reading the state is the only call that
 * passes a failure's code to the view; the others show only the message. A thrown error goes to
 * the injected error handler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.MailChimpContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MailChimpPresenter extends BasePresenter<MailChimpContract.Model, MailChimpContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MailChimpPresenter(MailChimpContract.Model model, MailChimpContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A failure hands its code on: 235 means Mailchimp is not connected yet.
     */
    public void getMailchimpInfo() {
        mModel.getMailchimpInfo(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<MailchimpModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<MailchimpModel> response) {
                if (response.isSuccess()) {
                    mRootView.onQuerySuccess(response.getData());
                } else {
                    // Passing the code along with the message lets the view tell the not-connected
                    // case apart from other failures.
                    mRootView.onQueryFailed(response.getMsg(), response.getCode());
                }
            }
        });
    }

    /**
     * Connects with an API key, or below with the code of the OAuth redirect "authv1.4".
     */
    public void authMailchimp(String apiKey) {
        // The API key goes in the same argument position as the OAuth code below, with the same
        // "authv1.4" value, so the two paths differ only in which model method is called.
        mModel.authMailchimp(Utils.getUid(), "authv1.4", apiKey).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<MailchimpModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<MailchimpModel> response) {
                if (response.isSuccess()) {
                    mRootView.onAuthSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getMailchimpInfoByCode(String code) {
        // A failure here shows only its message, without the code, unlike getMailchimpInfo.
        mModel.getMailchimpInfoByCode(Utils.getUid(), "authv1.4", code).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<MailchimpModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<MailchimpModel> response) {
                if (response.isSuccess()) {
                    mRootView.onAuthSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void revokeAuthMailchimp() {
        // Revoking sends only the uid. The reply has no data, so a success is just a signal to the
        // view.
        mModel.revokeAuthMailchimp(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onRevokeSuccess();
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
