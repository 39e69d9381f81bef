/*
 * Loads one page of themes for the current user and returns the themes list from the ThemesWrapper
 * to the view. The caller's loadType is echoed unchanged into both onLoadSuccess and onLoadFailed,
 * so each result or failure can be matched to the kind of load that asked for it. On refusal only
 * the server message is passed on, and thrown errors go to the RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.contract.TemplateListContract;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ThemesWrapper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TemplateListPresenter extends BasePresenter<TemplateListContract.Model, TemplateListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public TemplateListPresenter(TemplateListContract.Model model, TemplateListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * loadType is not sent: 0 replaces the list and 1 appends.
     */
    public void getTemplateList(int page, int part, int loadType) {
        // Only page and part reach the model. Two calls that differ only in loadType send
        // identical requests.
        mModel.getTemplateList(Utils.getUid(), page, part).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ThemesWrapper>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ThemesWrapper> response) {
                if (response.isSuccess()) {
                    mRootView.onLoadSuccess(response.getData().themes, loadType);
                } else {
                    // For example, a refused call made with loadType 1 reaches onLoadFailed(msg,
                    // 1), so the view can tell that an append failed and keep the list it already
                    // shows.
                    mRootView.onLoadFailed(response.getMsg(), loadType);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
