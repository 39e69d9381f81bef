/*
 * Backs the editor for a product page. It creates the page, loads the page's contents, removes a
 * product from it, and saves the title and order. Creation and loading hand model objects to the
 * view, and removal passes back the product id. The save posts "site_changed" on the default
 * EventBus and closes the editor with killMyself. Failed responses only show their message.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ProductPageContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ProductPagePresenter extends BasePresenter<ProductPageContract.Model, ProductPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductPagePresenter(ProductPageContract.Model model, ProductPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageId limits the removal to this page. onProductDeleteSuccess receives the productId
     * argument, not server data.
     */
    public void deleteProduct(int pageId, int productId) {
        mModel.deleteProduct(Utils.getUid(), pageId, productId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onProductDeleteSuccess(productId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * type is sent along with the title, and the created PageModel goes to the view.
     */
    public void createPage(String title, int type) {
        mModel.createPage(Utils.getUid(), title, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<PageModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<PageModel> response) {
                if (response.isSuccess()) {
                    mRootView.onPageCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The page's contents come back as a single ComponentModel, not a PageModel.
     */
    public void getPageInfo(int pageId, int type) {
        mModel.getPageInfo(Utils.getUid(), pageId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onPageInfoGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Saves title and order together, then closes the page editor.
     */
    public void orderProduct(int pageId, RequestBody body) {
        mModel.orderProduct(Utils.getUid(), pageId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The payload is an empty string; the tag is the whole signal. The post
                    // happens before killMyself.
                    EventBus.getDefault().post("", "site_changed");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs the base teardown, then clears the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
