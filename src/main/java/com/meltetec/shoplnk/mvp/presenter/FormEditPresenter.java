/*
 * Serves a form editor that saves a form component, saves the form behind a button, and deletes a
 * component. Each request sends the user id from Utils and goes through RxUtils.applySchedulers.
 * Failed replies show the server's message, and errors that never become a reply go to the
 * injected RxErrorHandler. Saving a button's form also posts the form content on EventBus under
 * "edit_form" and closes the screen, while the other two calls report to the view.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.FormEditContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class FormEditPresenter extends BasePresenter<FormEditContract.Model, FormEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public FormEditPresenter(FormEditContract.Model model, FormEditContract.View rootView) {
        super(model, rootView);
    }

    public void createOrUpdateFormComponent(String linkId, int pageId, int componentId, RequestBody body) {
        // The form goes out as a prebuilt RequestBody, so its encoding is up to the caller; the
        // presenter adds only the ids.
        mModel.createOrUpdateFormComponent(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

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

    /**
     * Saves the form of a form button (subtype 1, as the button editor sends it; link and image
     * are left out). The button editor gets the form through "edit_form" and the screen closes.
     */
    public void updateFormButton(String linkId, int buttonId, int componentId, String title, int type, String formContent) {
        mModel.updateFormButton(Utils.getUid(), linkId, buttonId, componentId, type, 1, title, null, null, formContent).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, ContentModel>>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<Map<String, ContentModel>> response) {
                if (response.isSuccess()) {
                    // This posts the formContent that was sent, not anything from the reply, whose
                    // map is never read. The post comes before killMyself so it goes out while the
                    // screen still exists.
                    EventBus.getDefault().post(formContent, "edit_form");
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void deleteComponent(String linkId, int pageId, int componentId) {
        // The component is found by link, page and component id, and success is reported only
        // through onComponentDeleteSuccess.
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
        // super.onDestroy runs first, then the four injected references are cleared; no request
        // may follow.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
