/*
 * Handles site customization for one link: updating the cover, title and description, reloading
 * link detail, reordering components on a page, and reporting a content-scan verdict. The three
 * verdict methods share one model call, checkAccount, and differ in the op string and whether a
 * reason is sent. Only a successful block is reported back to the view. Trust and suspect stay
 * silent unless the server refuses. Every request carries the user id from Utils.getUid() and
 * routes thrown errors to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SiteCustomizeContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class SiteCustomizePresenter extends BasePresenter<SiteCustomizeContract.Model, SiteCustomizeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SiteCustomizePresenter(SiteCustomizeContract.Model model, SiteCustomizeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The reply body is not read. Success only triggers onCoverUpdateSuccess with no arguments.
     */
    public void updateSiteCover(String linkId, String cover, String title, String desc) {
        mModel.updateSiteCover(Utils.getUid(), linkId, cover, title, desc).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onCoverUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The content scan reports its verdict as op "trust", "suspect" or "block".
     */
    public void trustAccount(String linkId, int rank) {
        // Trust sends an empty reason. A successful reply triggers no callback, and only a refusal
        // is shown.
        mModel.checkAccount(Utils.getUid(), "trust", linkId, "", rank).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (!response.isSuccess()) {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Unlike trust and suspect, a successful block calls onAccountBlockSucceed. reason and rank
     * are sent unchanged.
     */
    public void blockAccount(String linkId, String reason, int rank) {
        mModel.checkAccount(Utils.getUid(), "block", linkId, reason, rank).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onAccountBlockSucceed();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Carries a reason like block but, like trust, is silent on success.
     */
    public void suspectAccount(String linkId, String reason, int rank) {
        mModel.checkAccount(Utils.getUid(), "suspect", linkId, reason, rank).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (!response.isSuccess()) {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * tabIndex and isRender are not sent. They are captured by the callback and passed back with
     * the detail, so overlapping reloads each return their own values.
     */
    public void getLinkDetail(String linkId, int tabIndex, boolean isRender) {
        mModel.getLinkDetail(Utils.getUid(), linkId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LinkDetailModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LinkDetailModel> response) {
                if (response.isSuccess()) {
                    mRootView.onLinkDetailGetSuccess(response.getData(), tabIndex, isRender);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * body holds the new order for page pageId. The reply data is ignored, and success only calls
     * onComponentOrderSuccess.
     */
    public void orderComponents(String linkId, int pageId, RequestBody body) {
        mModel.orderComponents(Utils.getUid(), linkId, pageId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentOrderSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The request methods must not run after this, because their subscribers take
        // mErrorHandler, which is cleared below.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
