/*
 * Backs the create-or-edit screen for a product collection. getQiNiuToken fetches a QiNiuModel for
 * the view, and creating a collection returns the new CollectionModel to the view. Updating or
 * deleting one ends the screen after announcing the change. Every request is composed with
 * RxUtils.applySchedulers(mRootView), and errors thrown by a stream go to mErrorHandler. An
 * unsuccessful response shows its server message and leaves the screen open. The presenter holds
 * no state of its own, so any order between the token request and the save calls is left to the
 * view.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.CollectionEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CollectionEditPresenter extends BasePresenter<CollectionEditContract.Model, CollectionEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CollectionEditPresenter(CollectionEditContract.Model model, CollectionEditContract.View rootView) {
        super(model, rootView);
    }

    public void getQiNiuToken() {
        // This is the only request in this presenter sent without the user id, and its data goes
        // to onQiNiuTokenGetSuccess unchanged.
        mModel.getQiNiuToken().compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<QiNiuModel> response) {
                if (response.isSuccess()) {
                    mRootView.onQiNiuTokenGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }


    /**
     * createProductCollection takes the image first; the model takes it last.
     */
    public void createProductCollection(String image, String title, String desc) {
        // Traced example: a call with ("img", "Title", "Desc") reaches the model as (uid, "Title",
        // "Desc", "img").
        mModel.createProductCollection(Utils.getUid(), title, desc, image).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CollectionModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<CollectionModel> response) {
                if (response.isSuccess()) {
                    mRootView.onCollectionCreateSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Update and delete have no view callback: the collection lists are told to reload and the
     * screen closes.
     */
    public void updateProductCollection(int collectionId, String title, String desc, String image) {
        // Unlike create, the argument order here already matches the model's, with image last.
        mModel.updateProductCollection(Utils.getUid(), collectionId, title, desc, image).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The event goes out before the screen closes. A failed update keeps the
                    // screen open with the message shown.
                    EventBus.getDefault().post("", "REFRESH_COLLECTION_LIST");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteCollection(int collectionId) {
        // Ends the same way as update: success posts the refresh event and closes the screen, and
        // no delete callback reaches the view.
        mModel.deleteCollection(Utils.getUid(), collectionId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post("", "REFRESH_COLLECTION_LIST");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        // Clears the injected references after the base teardown, so no request method should run
        // after this.
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
