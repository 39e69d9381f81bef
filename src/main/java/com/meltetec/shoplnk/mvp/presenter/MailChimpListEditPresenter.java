/*
 * Serves the Mailchimp list editor: it reloads the account state, asks the server to refresh the
 * lists, and disconnects a link from a list. Reload and refresh both answer through
 * onRefreshSuccess with a whole MailchimpModel, so the view cannot tell which request answered.
 * Each call sends the current user id first. A failed response shows its message, and a thrown
 * error goes to the injected error handler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.MailChimpListEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MailChimpListEditPresenter extends BasePresenter<MailChimpListEditContract.Model, MailChimpListEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MailChimpListEditPresenter(MailChimpListEditContract.Model model, MailChimpListEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reloading and refreshing both answer with the whole Mailchimp state.
     */
    public void getMailchimpInfo() {
        mModel.getMailchimpInfo(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<MailchimpModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<MailchimpModel> response) {
                if (response.isSuccess()) {
                    mRootView.onRefreshSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void refreshList() {
        // This calls the model's refresh method instead of the plain read, but the result goes to
        // the same callback as getMailchimpInfo.
        mModel.refreshMailchimpList(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<MailchimpModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<MailchimpModel> response) {
                if (response.isSuccess()) {
                    mRootView.onRefreshSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void disconnectLink(int id, String linkId, String listId) {
        // id, linkId and listId follow the uid in that order. The reply has no data, so the view
        // gets only a signal and no updated state.
        mModel.disconnectLink(Utils.getUid(), id, linkId, listId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onDisconnectSuccess();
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
