/*
 * Loads, creates and reorders a page for a page detail screen. createPage sends a caller-built
 * request body and a type to the model's template-based creation call. getPageInfo fetches one
 * page by id and type, and orderPageComponents saves a new component order. Each reports success
 * through its own view callback. Every request carries the current user's id, failure replies show
 * their message, and stream errors go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.PageDetailContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class PageDetailPresenter extends BasePresenter<PageDetailContract.Model, PageDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PageDetailPresenter(PageDetailContract.Model model, PageDetailContract.View rootView) {
        super(model, rootView);
    }

    public void createPage(int type, RequestBody body) {
        // The created page comes back as a ComponentModel and goes to the view without a null
        // check.
        mModel.createPageWithTemplate(Utils.getUid(), type, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onPageCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getPageInfo(int pageId, int type) {
        // type travels with pageId to the model, and the returned ComponentModel is delivered as
        // is.
        mModel.getPageInfo(Utils.getUid(), pageId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onPageInfoRetrieveSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void orderPageComponents(int pageId, RequestBody body) {
        // The reply's data is not read; only isSuccess decides between onComponentOrderSuccess and
        // the message.
        mModel.orderPageComponents(Utils.getUid(), pageId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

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
        // The base cleanup runs first, then the injected references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
