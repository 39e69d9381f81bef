/*
 * Network model for a gallery page screen. Each request method turns its arguments into one
 * CommonService call from the repository manager and returns that call's Observable as is, so
 * subscribing, threading and error handling stay with the caller. The Gson and Application fields
 * are filled by injection after the constructor runs and are cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.GalleryPageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One instance per activity-scoped component. Each request asks the repository manager for
 * CommonService and passes the uid first.
 */
@ActivityScope
public class GalleryPageModel extends BaseModel implements GalleryPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GalleryPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any code that reads mGson or mApplication gets null; none of the request
        // methods below read them.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String title, int type) {
        // The service is asked for on every call instead of being kept in a field, so each method
        // depends only on the repository manager given to the constructor.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createPage(uid, title, type);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPageInfo(uid, pageId, type);
    }


    /**
     * Both ids are ints, and the response has no typed payload, only the raw BaseResponse.
     */
    @Override
    public Observable<BaseResponse> deleteGallery(String uid, int pageId, int galleryId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageGallery(uid, pageId, galleryId);
    }

    @Override
    public Observable<BaseResponse> orderGallery(String uid, int pageId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderPageGallery(uid, pageId, requestBody);
    }
}
