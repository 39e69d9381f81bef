/*
 * Loads, creates, updates and deletes a single product for the edit screen. Each call sends the
 * current user id and reports its result to the view. The three writes also post to the default
 * EventBus before closing the screen with killMyself, so screens subscribed to those tags hear of
 * the change. Saves post the ContentModel the server returns under "edit_product", and deletes
 * post the product id under "delete_product". A failed response only shows its message and leaves
 * the screen open.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ProductEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductDetailModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ProductEditPresenter extends BasePresenter<ProductEditContract.Model, ProductEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductEditPresenter(ProductEditContract.Model model, ProductEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The whole ProductDetailModel goes to the view as received; nothing is cached in the
     * presenter.
     */
    public void getProductDetail(int productId) {
        mModel.getProductDetail(Utils.getUid(), productId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductDetailModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductDetailModel> response) {
                if (response.isSuccess()) {
                    mRootView.onProductDetailGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * platform already travels in the body. The product lists take the saved product from
     * "edit_product".
     */
    public void addProduct(RequestBody body, String platform) {
        mModel.addProduct(Utils.getUid(), body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ContentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ContentModel> response) {
                if (response.isSuccess()) {
                    // The payload is the ContentModel returned by the server, not the request
                    // body. The post happens before killMyself.
                    EventBus.getDefault().post(response.getData(), "edit_product");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as addProduct, but it addresses an existing product by productId. New and updated
     * products are posted on the same "edit_product" tag, so subscribers get both kinds from one
     * tag.
     */
    public void updateProduct(int productId, RequestBody body, String platform) {
        mModel.updateProduct(Utils.getUid(), productId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ContentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ContentModel> response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(response.getData(), "edit_product");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteProduct(int productId) {
        mModel.deleteProduct(Utils.getUid(), productId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The posted payload is the productId argument, autoboxed to Integer, not
                    // anything read from the response.
                    EventBus.getDefault().post(productId, "delete_product");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs the base teardown, then clears the injected references. No request may start after
     * this.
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
