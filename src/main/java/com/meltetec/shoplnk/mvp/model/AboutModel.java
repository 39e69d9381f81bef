/*
 * Supplies the About contract with four network calls. Each call fetches the CommonService proxy
 * from the repository manager and returns that service's Observable without subscribing to it.
 * Arguments pass through unchanged and in the same order, and no call keeps state between
 * requests. Gson and Application reach the object through field injection after the constructor
 * has run, and onDestroy clears them after the base teardown.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.AboutContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager comes in through the constructor. mGson and mApplication are
     * still null at this point, and the members injector fills them afterwards.
     */
    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references. None of the request
     * methods below read those fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * All seven arguments are forwarded as given, with no check on any of them. For example,
     * imageState 0 reaches the service as 0.
     */
    @Override
    public Observable<BaseResponse> editAboutPage(String uid, int pageId, int componentId, String title, String content, String image, int imageState) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editAboutPage(uid, pageId, componentId, title, content, image, imageState);
    }

    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String title, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createPage(uid, title, pageType);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPageInfo(uid, pageId, pageType);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getQiNiuToken();
    }
}
