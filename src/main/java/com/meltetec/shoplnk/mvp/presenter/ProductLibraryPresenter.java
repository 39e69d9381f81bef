/*
 * Drives the product library screen: paged listing and keyword search of the user's products, plus
 * writes that attach products to a collection or to a page component. Listing and search both
 * report through onLoadSuccess and onLoadFailed, so on success the view tells them apart by the
 * isSearch flag (always false for plain listing). createComponent hands the new ComponentModel to
 * the view, while the update methods take a component id. Failed write responses only show their
 * message.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ProductLibraryContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class ProductLibraryPresenter extends BasePresenter<ProductLibraryContract.Model, ProductLibraryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductLibraryPresenter(ProductLibraryContract.Model model, ProductLibraryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * loadType (0 replaces, 1 appends) and isSearch only steer the view.
     */
    public void searchProducts(String keyword, int page, int loadType, boolean isSearch) {
        // The model method is searchProduct, in the singular. keyword and page are sent, while
        // loadType and isSearch stay local and are only echoed to the view.
        mModel.searchProduct(Utils.getUid(), keyword, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().products, loadType, isSearch);
                } else {
                    // A failure passes loadType back but not isSearch.
                    mRootView.onLoadFailed(response.getMsg(), loadType);
                }
            }
        });
    }

    public void getProductList(int page, int loadType) {
        // No keyword is sent. The view receives isSearch false, so a listing result replaces or
        // appends per loadType just as a search result does.
        mModel.getProductList(Utils.getUid(), page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().products, loadType, false);
                } else {
                    mRootView.onLoadFailed(response.getMsg(), loadType);
                }
            }
        });
    }

    /**
     * body is built by the caller and passed to the model unread. The view gets only a success
     * signal, not the updated collection.
     */
    public void addProductsForCollection(int collectionId, RequestBody body) {
        mModel.addProductsForCollection(Utils.getUid(), collectionId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onCollectionAddProductSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Sends a whole RequestBody for the component, while updateProductComponent sets one product.
     * Both report through onComponentUpdateSuccess, so the callback alone does not say which call
     * finished.
     */
    public void updateProductsComponent(String linkId, int pageId, int componentId, RequestBody body) {
        mModel.updateProductsComponent(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * type, subtype and title go to the model as separate arguments. On success the created
     * ComponentModel is passed to the view.
     */
    public void createComponent(String linkId, int pageId, int type, String subtype, String title) {
        mModel.createComponent(Utils.getUid(), linkId, pageId, type, subtype, title).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onComponentCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * subId goes out as the item id (0 adds one) and componentId as its parent.
     */
    public void updateProductComponent(String linkId, int pageId, int subId, int componentId, int productId) {
        // productId is the product placed in the item named by subId.
        mModel.updateProductComponent(Utils.getUid(), linkId, pageId, subId, componentId, productId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentUpdateSuccess();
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
