/*
 * Activity-scoped model for editing one gallery image and for fetching an upload token. Each
 * method obtains CommonService from the repository manager and returns its Observable unchanged.
 * Choosing between the content and page variants is left to the caller. The injected Gson and
 * Application are released in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.GalleryImageEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GalleryImageEditModel extends BaseModel implements GalleryImageEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GalleryImageEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Content gallery edit keyed by linkId. The caller chooses between this and editPageGallery;
     * this model does no pageId routing.
     */
    @Override
    public Observable<BaseResponse<ContentModel>> editContentGallery(String uid, String linkId, int id, int pid, String source, String image) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editContentGallery(uid, linkId, id, pid, source, image);
    }

    @Override
    public Observable<BaseResponse<ContentModel>> editPageGallery(String uid, int pageId, int id, String source, String image) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editPageGallery(uid, pageId, id, source, image);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
