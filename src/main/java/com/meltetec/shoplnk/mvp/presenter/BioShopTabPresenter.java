/*
 * Backs the shop tab list of a bio link: it adds, connects, deletes and reorders tabs and fetches
 * the link's details. Each action is one model request stamped with Utils.getUid(). Requests are
 * composed with RxUtils.applySchedulers(mRootView) and consumed by an ErrorHandleSubscriber on
 * mErrorHandler, so stream errors go to that handler and delivered responses are split on
 * isSuccess(). Success calls a per-method view callback, and failure shows the server message.
 * addPageTab chains two requests, while every other method issues one. Values the view needs back,
 * such as tabId or shouldExit, are captured from the method arguments rather than read from the
 * response.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.BioShopTabContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@FragmentScope
public class BioShopTabPresenter extends BasePresenter<BioShopTabContract.Model, BioShopTabContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public BioShopTabPresenter(BioShopTabContract.Model model, BioShopTabContract.View rootView) {
        super(model, rootView);
    }

    /**
     * id 0 creates a tab; the other values go to the tab form unchanged.
     */
    public void addTab(String linkId, int id, String title, String image, Integer imageType, int type) {
        // The response's ComponentModel goes to onTabAddSuccess. addPageTab uses the same
        // callback, so the view receives no hint of which path produced the tab.
        mModel.addTab(Utils.getUid(), linkId, id, title, image, imageType, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onTabAddSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * A new tab that shows the page: the tab is created, then the page connected to it.
     */
    public void addPageTab(String linkId, PageModel page) {
        // Example: for a page with id 7 and title "Shop", addTab runs with id 0, that title, a
        // null image, a null image type and type 1. The id of the tab in its response then goes
        // with page id 7 to connectPage. flatMap subscribes connectPage only after addTab emits,
        // and only the connectPage response reaches onNext.
        mModel.addTab(Utils.getUid(), linkId, 0, page.title, null, null, 1)
                .flatMap(response -> mModel.connectPage(Utils.getUid(), linkId, response.getData().id, page.id))
                .compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onTabAddSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteTab(String linkId, int tabId) {
        // tabId is passed to onTabDeleteSuccess from the argument, so the view learns which tab
        // went without reading the response.
        mModel.deleteTab(Utils.getUid(), linkId, tabId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onTabDeleteSuccess(tabId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * shouldExit is not sent; it only comes back to the view.
     */
    public void orderTab(String linkId, RequestBody body, boolean shouldExit) {
        // The tab order is carried wholly in body as the caller built it; only the user id and
        // linkId are added here.
        mModel.orderTab(Utils.getUid(), linkId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onTabsOrderSuccess(shouldExit);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getLinkDetail(String linkId) {
        // Fetches the LinkDetailModel for one link and passes it whole to onLinkDetailGetSuccess.
        mModel.getLinkDetail(Utils.getUid(), linkId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LinkDetailModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LinkDetailModel> response) {
                if (response.isSuccess()) {
                    mRootView.onLinkDetailGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are cleared after the base teardown, so no request method should run
        // after this call.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
