/*
 * Loads the link list of the user whose id Utils.getUid returns, for one activity-scoped screen,
 * and hands it to the view. Dagger builds the presenter with the contract's model and view.
 * getUserLinkList asks the model for the list, passes the stream through RxUtils.applySchedulers,
 * and gives the view either the links or the server's message. Errors that never become a reply go
 * to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ContactAndSubsContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ContactAndSubsPresenter extends BasePresenter<ContactAndSubsContract.Model, ContactAndSubsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ContactAndSubsPresenter(ContactAndSubsContract.Model model, ContactAndSubsContract.View rootView) {
        super(model, rootView);
    }

    public void getUserLinkList() {
        mModel.getUserLinkList(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LinksWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LinksWrapper> response) {
                // A reply that arrived but is not a success shows the server's message, and
                // onLoadSuccess is not called.
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().links);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the injected objects are let go; a request started
        // after this would give ErrorHandleSubscriber a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
