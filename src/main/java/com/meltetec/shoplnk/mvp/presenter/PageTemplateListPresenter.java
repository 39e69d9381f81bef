/*
 * Downloads the page template data as raw text and hands it to the view as a string, with no user
 * id and no BaseResponse check. Reading the body can throw IOException, which is shown on the
 * view. Stream errors go to the injected RxErrorHandler.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.mvp.contract.PageTemplateListContract;

import java.io.IOException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

@ActivityScope
public class PageTemplateListPresenter extends BasePresenter<PageTemplateListContract.Model, PageTemplateListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PageTemplateListPresenter(PageTemplateListContract.Model model, PageTemplateListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The templates are a plain JSON file, not an enveloped response; hours only keeps caches
     * fresh.
     */
    public void getTemplateData(long hours) {
        // hours is the only argument of the request and goes straight to the model.
        mModel.getPageTemplateData(hours).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // OkHttp's ResponseBody.string() reads the whole body into memory and can be
                    // read only once. The text goes to the view unparsed.
                    mRootView.onTemplateDataRetrieveSuccess(body.string());
                } catch (IOException e) {
                    // e.getMessage() can be null, and it is passed to the view as is.
                    mRootView.showMessage(e.getMessage());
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
