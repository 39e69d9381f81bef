/*
 * Lists the user's domains and verifies a domain name for the connect-domain screen. getDomainList
 * passes the server's map of string keys to DomainModel lists to the view as a whole, and
 * verifyDomain returns the checked DomainModel. Both requests carry the user id from
 * Utils.getUid() and send thrown errors to mErrorHandler. Both show the server message when the
 * response is not a success.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ConnectDomainContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ConnectDomainPresenter extends BasePresenter<ConnectDomainContract.Model, ConnectDomainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ConnectDomainPresenter(ConnectDomainContract.Model model, ConnectDomainContract.View rootView) {
        super(model, rootView);
    }

    public void getDomainList() {
        // The map is neither unpacked nor reordered here; its keys and grouping come straight from
        // the response.
        mModel.getDomainList(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<DomainModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<DomainModel>>> response) {
                if (response.isSuccess()) {
                    mRootView.onDomainListGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void verifyDomain(String domain) {
        // domain is sent as given, with no trimming or checking before the request.
        mModel.verifyDomain(Utils.getUid(), domain).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<DomainModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<DomainModel> response) {
                if (response.isSuccess()) {
                    mRootView.onVerifySuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown, so neither request method should
        // run after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
