/*
 * Loads a site's subscribe messages page by page and marks single messages as read, for the
 * current user. getSubsList always asks the model for the "subscribe" kind. It gives the view both
 * messages and cnt from the FormsWrapper, or on refusal passes the message and code to
 * onLoadFailed. markMsgAsRead makes no view callback on success and shows the server message only
 * when the server refuses. Thrown errors in either method go to the RxErrorHandler, not the view.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SubscribeContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SubscribePresenter extends BasePresenter<SubscribeContract.Model, SubscribeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SubscribePresenter(SubscribeContract.Model model, SubscribeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No page state is kept here; the caller supplies page on each call, and it goes to the model
     * unchanged.
     */
    public void getSubsList(String linkId, int page) {
        mModel.getSubsList(Utils.getUid(), linkId, "subscribe", page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<FormsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<FormsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().messages, response.getData().cnt);
                } else {
                    // Unlike the other calls in these presenters, the response code also reaches
                    // the view along with the message.
                    mRootView.onLoadFailed(response.getMsg(), response.getCode());
                }
            }
        });
    }

    public void markMsgAsRead(int id) {
        // A successful mark produces no callback, so any change to how the message looks in the
        // list is up to the caller.
        mModel.markMsgAsRead(Utils.getUid(), id).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (!response.isSuccess()) {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
