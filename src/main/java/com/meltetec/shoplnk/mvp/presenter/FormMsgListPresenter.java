/*
 * Lists the form messages sent to a site link, one page at a time, and marks single messages as
 * read. getSiteFormMsgList sends the user id, link id and page number and returns the messages
 * with type to the view. A failed reply goes to onRequestFailed, which is not given the type.
 * markMsgHaveRead runs on the io scheduler outside the screen's lifecycle and speaks to the view
 * only on failure.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.FormMsgListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FormMsgListPresenter extends BasePresenter<FormMsgListContract.Model, FormMsgListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public FormMsgListPresenter(FormMsgListContract.Model model, FormMsgListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type is not sent; it comes back to the view (0 refresh, 1 load more).
     */
    public void getSiteFormMsgList(String linkId, int page, int type) {
        mModel.getSiteFormMessages(Utils.getUid(), linkId, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<FormsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<FormsWrapper> response) {
                if (response.isSuccess()) {
                    // Example: for page 3 with type 1, a success calls
                    // onMsgListRetrieveSuccess(messages, 1).
                    mRootView.onMsgListRetrieveSuccess(response.getData().messages, type);
                } else {
                    mRootView.onRequestFailed(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs while the detail screen opens, so it is not bound to this screen's lifecycle and shows
     * no loading.
     */
    public void markMsgHaveRead(int msgId) {
        mModel.markMsgAsRead(Utils.getUid(), msgId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // A success needs no update here; only a failed reply shows its message.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the injected objects are let go, so no request may
        // start afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
