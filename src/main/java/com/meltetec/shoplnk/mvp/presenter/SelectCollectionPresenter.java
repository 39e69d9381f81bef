/*
 * Supports choosing collections: paging through the user's collections, adding chosen ones to a
 * page, and setting which collections a product belongs to. Each call is one request through
 * RxUtils.applySchedulers. The view is told of success, or shown the server message otherwise.
 * What the view gets afterwards comes either from the reply or, for updateCollectionOfProduct,
 * from the selected list the caller passed in.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SelectCollectionContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class SelectCollectionPresenter extends BasePresenter<SelectCollectionContract.Model, SelectCollectionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SelectCollectionPresenter(SelectCollectionContract.Model model, SelectCollectionContract.View rootView) {
        super(model, rootView);
    }

    public void getCollectionList(int page, int loadMode) {
        // The page size is fixed at 12 here rather than passed in, so a view that checks for a
        // short last page has to use the same number. loadMode is not sent; it is only handed back
        // with the result.
        mModel.getCollectionList(Utils.getUid(), page, 12).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CollectionListWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<CollectionListWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onCollectionListRetrieveSuccess(response.getData().collections, loadMode);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The new page components come back under "contents".
     */
    public void addCollectionsForPage(int pageId, RequestBody body) {
        mModel.addCollectionsForPage(Utils.getUid(), pageId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<ComponentModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<ComponentModel>>> response) {
                if (response.isSuccess()) {
                    // If the reply has no "contents" entry, the view receives null.
                    mRootView.onCollectionAddSuccess(response.getData().get("contents"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void updateCollectionOfProduct(int productId, List<CollectionModel> selected, RequestBody body) {
        // The reply carries no data that is used here. The view is handed the selected list
        // captured from the arguments, so its new state comes from the caller, not the server.
        mModel.updateCollectionOfProduct(Utils.getUid(), productId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onUpdateSuccess(selected);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The injected references are released once the base teardown has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
