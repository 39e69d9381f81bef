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


    /**
     * Every method below that takes a pageId follows one rule. A pageId of 0 targets the home site
     * by siteId; any other value targets that page and leaves siteId unused.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String token, String siteId, int pageId, int type, int position, String content, String title) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createHomeComponent(token, siteId, type, position, content, title);
        }

        // The page branch uses the page create-or-update call with the same type, position,
        // content and title as the home branch.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageComponent(token, pageId, type, position, content, title);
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
    public Observable<BaseResponse> deleteComponent(String token, String siteId, int pageId, int componentId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(token, siteId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(token, pageId, componentId);
    }

    @Override
    public Observable<BaseResponse> updateGalleryComponent(String token, String siteId, int pageId, int componentId, RequestBody body) {
        if (pageId == 0) {
            // The body is forwarded untouched on either branch; only the endpoint differs.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateGalleryComponent(token, siteId, componentId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageGalleryComponent(token, pageId, componentId, body);
    }

    @Override
    public Observable<BaseResponse> deleteGalleryImage(String token, String siteId, int pageId, int id) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponentSubItem(token, siteId, id);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponentSubItem(token, pageId, id);
    }

    @Override
    public Observable<BaseResponse> sortGalleryImages(String token, String siteId, int pageId, int componentId, RequestBody body) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).sortGalleryImages(token, siteId, componentId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).sortPageGalleryImages(token, pageId, componentId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
