/*
 * Backs a product-list fragment. It fetches pages of products filtered by state and collection,
 * reloads page one when the filter changes, and loads the user's collections. Each method sends
 * the current user id from Utils.getUid() to the model, passes the request through
 * RxUtils.applySchedulers with the view, and reports to a view callback in onNext. A failed
 * response sends its message to the view. Transport errors never reach onNext, because
 * ErrorHandleSubscriber hands them to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ProductChildContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ProductChildPresenter extends BasePresenter<ProductChildContract.Model, ProductChildContract.View> {
    /**
     * Field-injected after the constructor returns, so it is still null inside the constructor.
     * Each request's ErrorHandleSubscriber is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ProductChildPresenter(ProductChildContract.Model model, ProductChildContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page goes back in both onLoadSuccess and onLoadFailed, so the view knows which page the
     * result or failure belongs to.
     */
    public void getProductList(int state, int collectionId, int page) {
        mModel.getProductList(Utils.getUid(), state, collectionId, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductsWrapper> response) {
                if (response.isSuccess()) {
                    // The third argument tells whether more pages remain: page times the page size
                    // (limit) must be below the total (cnt). With limit 20 and cnt 45, page 2
                    // gives 40 < 45, true, and page 3 gives 60 < 45, false. getData() must be
                    // non-null on a success response.
                    mRootView.onLoadSuccess(response.getData().products, page, page * response.getData().limit < response.getData().cnt);
                } else {
                    mRootView.onLoadFailed(response.getMsg(), page);
                }
            }
        });
    }

    /**
     * Reloads the first page under a new filter.
     */
    public void sortProducts(int state, int collectionId) {
        // The page is fixed at 1, and the result goes to onProductSortSuccess with no page number
        // or has-more flag.
        mModel.getProductList(Utils.getUid(), state, collectionId, 1).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ProductsWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onProductSortSuccess(response.getData().products);
                } else {
                    // Unlike getProductList, a failed response here only shows the message and
                    // does not call onLoadFailed.
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getCollectionList() {
        mModel.getCollectionList(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CollectionListWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<CollectionListWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onCollectionListRetrieveSuccess(response.getData().collections);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs the base teardown first, then clears the injected references. A request started after
     * this would build its subscriber with a null error handler, so no method may run once the
     * presenter is destroyed.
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
