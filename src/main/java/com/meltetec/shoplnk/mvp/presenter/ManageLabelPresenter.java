/*
 * Backs a label management screen. Each public method asks the model for one label operation under
 * the current user's id from Utils.getUid(), composes the stream with
 * RxUtils.applySchedulers(mRootView), and hands the result to the view. A successful envelope goes
 * to an operation-specific view callback, and a failure reply shows its message. Stream errors go
 * to the injected RxErrorHandler through ErrorHandleSubscriber. No state is kept between calls
 * beyond the injected helpers, which onDestroy drops.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ManageLabelContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ManageLabelPresenter extends BasePresenter<ManageLabelContract.Model, ManageLabelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ManageLabelPresenter(ManageLabelContract.Model model, ManageLabelContract.View rootView) {
        super(model, rootView);
    }

    public void getLabels() {
        mModel.getLabels(Utils.getUid()).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<LabelModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<LabelModel>>> response) {
                if (response.isSuccess()) {
                    // A success reply whose data map lacks the "labels" key reaches the view as
                    // null, because Map.get returns null for a missing key.
                    mRootView.onLabelListLoadSuccess(response.getData().get("labels"));
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * id 0 adds a label; isAdd picks the view's callback.
     */
    public void editLabel(int id, String name, String color, boolean isAdd) {
        // The view callback depends only on isAdd. id, name and color go to the model unchanged,
        // and the returned label goes to onLabelAddSuccess or onLabelEditSuccess.
        mModel.editLabel(Utils.getUid(), id, name, color).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LabelModel>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<LabelModel> response) {
                if (response.isSuccess()) {
                    if (isAdd) {
                        mRootView.onLabelAddSuccess(response.getData());
                    } else {
                        mRootView.onLabelEditSuccess(response.getData());
                    }
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteLabel(int id) {
        mModel.deleteLabel(Utils.getUid(), id).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The reply body is not read; the view gets back the id that was passed in.
                    mRootView.onLabelDeleteSuccess(id);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the four injected references are set to null, so the
        // presenter holds none of them after the screen goes away.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
