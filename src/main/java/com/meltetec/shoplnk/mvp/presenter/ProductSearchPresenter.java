/*
 * Searches the user's products by keyword, page by page, and deletes a product from the results.
 * Search results and failures go back to the view with loadType. A successful delete makes no view
 * call. Instead it posts the product id on the default EventBus under "delete_product", the same
 * tag the product edit screen posts on.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ProductSearchContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ProductSearchPresenter extends BasePresenter<ProductSearchContract.Model, ProductSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductSearchPresenter(ProductSearchContract.Model model, ProductSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The product library drops the row on "delete_product".
     */
    public void deleteProduct(int productId) {
        // The view gets no callback on success, so any list change has to come from a subscriber
        // to "delete_product".
        mModel.deleteProduct(Utils.getUid(), productId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(productId, "delete_product");
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Same request as the library search but without an isSearch flag. loadType goes back with
     * both success and failure.
     */
    public void searchProducts(String keyword, int page, int loadType) {
        mModel.searchProduct(Utils.getUid(), keyword, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().products, loadType);
                } else {
                    mRootView.onLoadFailed(response.getMsg(), loadType);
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
