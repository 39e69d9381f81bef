/*
 * Loads one page of icons of a given type for the current user and hands it to the view along with
 * the caller's loadType, which is never sent to the server. A failed response reaches the view as
 * its message, while a thrown error goes only to the injected error handler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.IconLibraryContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IconWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class IconLibraryPresenter extends BasePresenter<IconLibraryContract.Model, IconLibraryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public IconLibraryPresenter(IconLibraryContract.Model model, IconLibraryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * loadType is not sent; it comes back to the view (0 replace, 1 append).
     */
    public void getIconList(String type, int page, int limit, int loadType) {
        // loadType is captured by the anonymous subscriber, so each response carries back the
        // value of the call that made it, even when several pages are requested before the first
        // one answers.
        mModel.getIconList(Utils.getUid(), type, page, limit).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<IconWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<IconWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onIconsLoadSuccess(response.getData(), loadType);
                } else {
                    mRootView.onIconsLoadFailed(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first; the injected fields are then cleared so the presenter keeps
        // no references to them after the screen ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
