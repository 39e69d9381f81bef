/*
 * Handles the components inside one page: deleting a component, creating or updating one, and
 * saving a new order of the page contents. Each call goes to the model with the current user's id
 * and the page id. On a success reply the view gets a callback carrying back what the caller
 * supplied, such as the deleted component id or the list position. A failure reply shows its
 * message, and stream errors go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.PageCollectionListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class PageCollectionListPresenter extends BasePresenter<PageCollectionListContract.Model, PageCollectionListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PageCollectionListPresenter(PageCollectionListContract.Model model, PageCollectionListContract.View rootView) {
        super(model, rootView);
    }

    public void deleteComponent(int pageId, int componentId) {
        mModel.deleteComponent(Utils.getUid(), pageId, componentId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The componentId passed in, not anything from the reply, tells the view which
                    // entry went away.
                    mRootView.onComponentDeleteSuccess(componentId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * position is not sent; it tells the view which row to replace (-1 appends).
     */
    public void createOrUpdatePageComponent(int pageId, int componentId, int type, String subtype, String title, int position) {
        // componentId, type, subtype and title go to the model as given. The returned
        // ComponentModel goes to the view paired with the unchanged position; for example,
        // position 3 comes back as 3.
        mModel.createOrUpdatePageComponent(Utils.getUid(), pageId, componentId, type, subtype, title).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onComponentOperateSuccess(response.getData(), position);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void orderPageContents(int pageId, RequestBody body) {
        // body is built by the caller and sent as is; nothing here checks its contents. The
        // success callback carries no data.
        mModel.orderPageContents(Utils.getUid(), pageId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onContentOrderSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected references are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
