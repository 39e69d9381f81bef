/*
 * Saves a button theme for one component of a bio page and returns the chosen theme to the view.
 * applyTheme sends the request body with the user id and the link, page and component ids. On
 * success it calls onButtonCustomizeSuccess, while a failed response shows its message. Stream
 * errors go to mErrorHandler via the ErrorHandleSubscriber.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.ButtonCustomizeContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class ButtonCustomizePresenter extends BasePresenter<ButtonCustomizeContract.Model, ButtonCustomizeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ButtonCustomizePresenter(ButtonCustomizeContract.Model model, ButtonCustomizeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * theme is not sent on its own; it goes back to the view, which hands it on to the editor.
     */
    public void applyTheme(String linkId, int pageId, int componentId, String theme, RequestBody body) {
        // The subscriber captures theme, so the value reported back is the one given at call time,
        // not anything read from the response.
        mModel.applyButtonTheme(Utils.getUid(), linkId, pageId, componentId, body).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    mRootView.onButtonCustomizeSuccess(theme);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are released after the base teardown, and applyTheme must not be
        // called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
