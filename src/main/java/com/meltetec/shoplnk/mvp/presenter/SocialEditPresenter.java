/*
 * Backs the social links editor: deleting one item, fetching an upload token, creating the social
 * component, updating it with a request body, and deleting it. Saving a new component takes two
 * requests. createComponent creates it without the body, then hands the new ComponentModel and the
 * untouched body to the view. updateSocialComponent can then send that body under the new
 * component id. All requests carry the user id from Utils.getUid(), and thrown errors go to the
 * injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.SocialEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class SocialEditPresenter extends BasePresenter<SocialEditContract.Model, SocialEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SocialEditPresenter(SocialEditContract.Model model, SocialEditContract.View rootView) {
        super(model, rootView);
    }

    public void deleteSocialItem(String linkId, int pageId, int itemId) {
        // itemId is echoed back on success, so the view knows which item went away.
        mModel.deleteSocialItem(Utils.getUid(), linkId, pageId, itemId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onSocialDeleteSuccess(itemId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getQiNiuToken() {
        // A plain token fetch. On success the view gets response.getData() as returned.
        mModel.getQiNiuToken().compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<QiNiuModel> response) {
                if (response.isSuccess()) {
                    mRootView.onTokenGetSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * body is not sent here; the view saves it into the new component.
     */
    public void createComponent(String linkId, int pageId, int type, String subtype, RequestBody body) {
        // If the create is refused, body is dropped and only the message is shown, so none of its
        // content reaches the server.
        mModel.createComponent(Utils.getUid(), linkId, pageId, type, subtype).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ComponentModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ComponentModel> response) {
                if (response.isSuccess()) {
                    mRootView.onComponentCreateSuccess(response.getData(), body);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void updateSocialComponent(String linkId, int pageId, int componentId, RequestBody body) {
        // Sends body for an existing componentId. The reply data is not read.
        mModel.updateSocialComponent(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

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

    public void deleteComponent(String linkId, int pageId, int componentId) {
        // Removes the whole component, not a single item as deleteSocialItem does.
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

    @Override
    public void onDestroy() {
        // From here on the injected fields are null, and each request method passes mErrorHandler
        // to its subscriber, so none may run afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
