/*
 * Activity-scoped model behind gallery component editing. It covers create, delete, update,
 * removal of one image and reordering of images, plus upload token requests. Each call obtains
 * CommonService from the repository manager and returns its Observable as is. Every method that
 * takes a pageId treats 0 as the home endpoint, which is keyed by siteId, and any other value as
 * the page endpoint, which drops siteId. The two token methods take no arguments and do no
 * routing.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.GalleryComponentEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class GalleryComponentEditModel extends BaseModel implements GalleryComponentEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GalleryComponentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String uid, String siteId, int pageId, int componentId, int type, String subtype, String title) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createHomeComponent(uid, siteId, componentId, type, subtype, title);
        }

        // The page branch uses the page create-or-update call with the same componentId, type,
        // subtype and title as the home branch.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageComponent(uid, pageId, componentId, type, subtype, title);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getMultipleQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMultiQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String siteId, int pageId, int componentId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, siteId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
    }

    @Override
    public Observable<BaseResponse> updateGalleryComponent(String uid, String siteId, int pageId, int componentId, RequestBody body) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateGalleryComponent(uid, siteId, componentId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageGalleryComponent(uid, pageId, componentId, body);
    }

    @Override
    public Observable<BaseResponse> deleteGalleryImage(String uid, String siteId, int pageId, int id) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponentSubItem(uid, siteId, id);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponentSubItem(uid, pageId, id);
    }

    @Override
    public Observable<BaseResponse> sortGalleryImages(String uid, String siteId, int pageId, int componentId, RequestBody body) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).sortGalleryImages(uid, siteId, componentId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).sortPageGalleryImages(uid, pageId, componentId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the model no longer holds Gson or the Application.
        this.mGson = null;
        this.mApplication = null;
    }

}
