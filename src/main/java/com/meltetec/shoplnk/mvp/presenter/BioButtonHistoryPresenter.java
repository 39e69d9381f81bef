/*
 * Drives the button history screen: it pages the list, deletes single entries, and batch-adds
 * chosen buttons to a page component. Each request takes the uid from Utils and runs through
 * RxUtils.applySchedulers with the view. An ErrorHandleSubscriber handles each request, so stream
 * errors go to mErrorHandler, while onNext deals with the server's success or failure flag.
 * Results return through view callbacks, except for the batch add, which also broadcasts on the
 * EventBus and closes the screen.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.BioButtonHistoryContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ButtonWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class BioButtonHistoryPresenter extends BasePresenter<BioButtonHistoryContract.Model, BioButtonHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public BioButtonHistoryPresenter(BioButtonHistoryContract.Model model, BioButtonHistoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type is not sent; it comes back to the view (0 refresh, 1 load more).
     */
    public void getButtonList(int page, int type) {
        mModel.getButtonHistories(Utils.getUid(), page).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ButtonWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ButtonWrapper> response) {
                // A success that has no data still reaches the success callback, with a null list,
                // so the view must accept null there.
                if (response.isSuccess()) {
                    mRootView.onButtonListGetSuccess(response.getData() == null ? null : response.getData().buttons, type);
                } else {
                    mRootView.onButtonListGetFailed(response.getMsg(), type);
                }
            }
        });
    }

    /**
     * On success the view gets back the same buttonId that was sent, so it can remove that entry
     * without reloading. A failure only shows the server message.
     */
    public void deleteButton(int buttonId) {
        mModel.deleteButtonHistory(Utils.getUid(), buttonId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onButtonDeleteSuccess(buttonId);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The component's buttons come back under "subs" and go to the "batch_add_buttons" subscriber
     * as a Bundle with "buttons" before the screen closes.
     */
    public void addButtons(String linkId, int pageId, int componentId, RequestBody body) {
        mModel.batchAddButtons(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, List<ContentModel>>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, List<ContentModel>>> response) {
                if (response.isSuccess()) {
                    Bundle bundle = new Bundle();
                    // Missing data and a missing "subs" entry both become an empty list on the
                    // next line, so the subscriber always finds a non-null "buttons" list.
                    List<ContentModel> buttons = response.getData() == null ? null : response.getData().get("subs");
                    // The list is copied into an ArrayList because Bundle.putParcelableArrayList
                    // accepts only an ArrayList, not any List.
                    bundle.putParcelableArrayList("buttons", buttons == null ? new ArrayList<>() : new ArrayList<>(buttons));
                    EventBus.getDefault().post(bundle, "batch_add_buttons");
                    // The screen closes only on success, so when the server refuses, it stays open
                    // with the message shown.
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Runs the base teardown first, then releases the four injected helpers.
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
