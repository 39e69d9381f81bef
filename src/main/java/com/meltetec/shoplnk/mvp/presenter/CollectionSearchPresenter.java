/*
 * Runs a paged keyword search over the user's collections and deletes single results.
 * searchCollections sends the keyword and page and returns the collections with the caller's
 * loadType. deleteCollection reports the removed id back. Both requests carry the user id. Every
 * unsuccessful response goes to onRequestFailed rather than showMessage, and errors thrown by a
 * stream go to mErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.CollectionSearchContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CollectionSearchPresenter extends BasePresenter<CollectionSearchContract.Model, CollectionSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CollectionSearchPresenter(CollectionSearchContract.Model model, CollectionSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * loadType is not sent; it comes back to the view (0 refresh, 1 load more).
     */
    public void searchCollections(int page, String keyword, int loadType) {
        // The model takes keyword before page, the reverse of this method, and no limit is sent.
        // Example: searchCollections(3, "mug", 1) sends (uid, "mug", 3) and hands the results back
        // with loadType 1.
        mModel.searchCollections(Utils.getUid(), keyword, page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CollectionListWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<CollectionListWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onCollectionListRetrieveSuccess(response.getData().collections, loadType);
                } else {
                    mRootView.onRequestFailed(response.getMsg());
                }
            }
        });
    }

    public void deleteCollection(int collectionId) {
        // collectionId comes from the argument, so the view can drop that result without searching
        // again.
        mModel.deleteCollection(Utils.getUid(), collectionId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onCollectionDeleteSuccess(collectionId);
                } else {
                    mRootView.onRequestFailed(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are released after the base teardown, so neither request should
        // start after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
