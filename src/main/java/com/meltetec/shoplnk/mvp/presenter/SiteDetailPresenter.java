/*
 * Serves a site detail screen: loading link detail, deleting the link, and reporting rating info
 * built from IConstants.OS and the installed app version name. Each request includes the current
 * user id. A refused detail load goes to onLinkDetailGetFailed rather than showMessage, so the
 * view can treat it apart from other errors. The other two requests show the server message.
 * Thrown errors from any request go to the injected RxErrorHandler and do not reach
 * onLinkDetailGetFailed.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SiteDetailContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SiteDetailPresenter extends BasePresenter<SiteDetailContract.Model, SiteDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SiteDetailPresenter(SiteDetailContract.Model model, SiteDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getLinkDetail(String linkId) {
        mModel.getLinkDetail(Utils.getUid(), linkId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LinkDetailModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LinkDetailModel> response) {
                if (response.isSuccess()) {
                    mRootView.onLinkDetailGetSuccess(response.getData());
                } else {
                    // A refusal here is the only one in this class sent to a dedicated failure
                    // callback instead of a toast-style message.
                    mRootView.onLinkDetailGetFailed(response.getMsg());
                }
            }
        });
    }

    /**
     * The site list reloads when it is shown again.
     */
    public void deleteLink(String linkId) {
        // On success the screen closes itself through killMyself, and nothing is passed back.
        mModel.deleteLink(Utils.getUid(), linkId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void updateRateInfo() {
        // The version comes from AppUtils.getAppVersionName() at call time, so it matches the
        // running build. Success is silent, and only a refusal shows a message.
        mModel.updateRateInfo(Utils.getUid(), IConstants.OS, AppUtils.getAppVersionName()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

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
        // Cleared fields make any later request pass a null error handler, so all requests belong
        // before this point.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
