/*
 * Pages through contact-form messages for one link in a fragment-scoped screen and marks single
 * messages as read. getContactList sends the user id, link id, op and page number. It returns
 * either the messages or the failure message to the view together with refreshType, so the view
 * can tell a first load from a further page in both cases. markMsgAsRead runs on the io scheduler
 * and speaks to the view only when the reply is a failure.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ContactContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ContactPresenter extends BasePresenter<ContactContract.Model, ContactContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ContactPresenter(ContactContract.Model model, ContactContract.View rootView) {
        super(model, rootView);
    }

    /**
     * refreshType is not sent; it comes back to the view (0 refresh, 1 load more).
     */
    public void getContactList(String linkId, String op, int page, int refreshType) {
        // Example: for page 2 with refreshType 1, a success calls onLoadSuccess(messages, 1) and a
        // failed reply calls onLoadFailed(msg, 1), so load-more is handled either way.
        mModel.getContactList(Utils.getUid(), linkId, op, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<FormsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<FormsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().messages, refreshType);
                } else {
                    mRootView.onLoadFailed(response.getMsg(), refreshType);
                }
            }
        });
    }

    /**
     * Runs while the detail screen opens, so it is not bound to this screen's lifecycle and shows
     * no loading.
     */
    public void markMsgAsRead(int msgId) {
        mModel.markMsgAsRead(Utils.getUid(), msgId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // A success needs no update on this screen; only a failed reply reaches
                        // the view.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected objects are let go; no request may start
        // after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
