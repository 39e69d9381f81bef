/*
 * Backs an editor for a banner component. It gets an upload token, looks up what a link points to,
 * saves the banner, and deletes it. Every call except the token request sends the user id from
 * Utils, and all of them go through RxUtils.applySchedulers. A success calls the matching view
 * callback, and a failed reply shows the server's message. Errors that never become a reply go to
 * the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.CoverEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CoverEditPresenter extends BasePresenter<CoverEditContract.Model, CoverEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CoverEditPresenter(CoverEditContract.Model model, CoverEditContract.View rootView) {
        super(model, rootView);
    }

    public void getQiNiuToken() {
        // The token request sends no user id, and the QiNiuModel from the reply goes to
        // onTokenGetSuccess unchanged.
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
     * The related page, product or collection comes back under "info".
     */
    public void getRelateInfo(String relateId, int type) {
        mModel.getRelateInfo(Utils.getUid(), relateId, type).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, RelateInfo>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, RelateInfo>> response) {
                if (response.isSuccess()) {
                    // Example: if data is {"info": X}, the view gets X; if data is null, or has no
                    // "info" key, the view gets null, so onRelateInfoRetrieveSuccess has to accept
                    // null.
                    mRootView.onRelateInfoRetrieveSuccess(response.getData() == null ? null : response.getData().get("info"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void createOrUpdateBannerComponent(String linkId, int pageId, int componentId, int type, String subtype, String title, String buttonText, int buttonState, String desc, String image, String opacity, String link, int linkType, String align) {
        // One call serves both create and update. All fourteen editor values pass through
        // unchanged, and opacity and align go out as strings.
        mModel.createOrUpdateBannerComponent(Utils.getUid(), linkId, pageId, componentId, type, subtype, title, buttonText, buttonState, desc, image, opacity, link, linkType, align).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onComponentCreateOrUpdateSuccess();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteComponent(String linkId, int pageId, int componentId) {
        // The component is found by link, page and component id; the presenter only reports
        // success or the message.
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
        // The base class tears down first, then the injected references are cleared, so nothing
        // may be requested afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
