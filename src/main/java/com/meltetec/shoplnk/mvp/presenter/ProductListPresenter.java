/*
 * Backs a list of products that belong to either a page component or a collection. It loads pages
 * of a collection, removes products from either owner, saves an order for a component's products,
 * and deletes the component. The removal callbacks pass back the removed id from the method's own
 * argument, subId for a component and productId for a collection, rather than from the response.
 * Each call sends the current user id and reports through the view.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ProductListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class ProductListPresenter extends BasePresenter<ProductListContract.Model, ProductListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductListPresenter(ProductListContract.Model model, ProductListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * subId names the component item, not a product. The same value is passed back in
     * fromComponentRemoveSuccess.
     */
    public void removeProductFromComponent(String linkId, int pageId, int subId) {
        mModel.removeProductFromComponent(Utils.getUid(), linkId, pageId, subId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.fromComponentRemoveSuccess(subId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * On success the view receives the productId argument, not server data.
     */
    public void removeProductFromCollection(int collectionId, int productId) {
        mModel.removeProductFromCollection(Utils.getUid(), collectionId, productId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.fromCollectionRemoveSuccess(productId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * body is passed to the model unread. The view is told only that the save succeeded.
     */
    public void orderProducts(String linkId, int pageId, int componentId, RequestBody body) {
        mModel.orderProducts(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onProductOrderSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * loadType goes back only on success; onLoadFailed receives just the message.
     */
    public void getProductList(int collectionId, int page, int loadType) {
        mModel.getProductList(Utils.getUid(), collectionId, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().products, loadType);
                } else {
                    // A failed response both shows the message and calls onLoadFailed, so the view
                    // need not show the message again in onLoadFailed.
                    mRootView.showMessage(response.getMsg());
                    mRootView.onLoadFailed(response.getMsg());
                }
            }
        });
    }

    /**
     * On success this only signals the view; any navigation afterwards is up to the view.
     */
    public void deleteComponent(String linkId, int pageId, int componentId) {
        mModel.deleteComponent(Utils.getUid(), linkId, pageId, componentId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentDeleteSuccess();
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
