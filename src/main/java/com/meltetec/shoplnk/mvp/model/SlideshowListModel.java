package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SlideshowListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for the slideshow list. A pageId of 0 selects the home endpoints, and any
 * other value selects the page endpoints.
 */
@ActivityScope
public class SlideshowListModel extends BaseModel implements SlideshowListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SlideshowListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The injected references are dropped after the base cleanup, so later reads see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With pageId 0, both componentId and componentId1 are sent. For any other page only pageId
     * and componentId1 are sent, and componentId is ignored.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String shopId, String componentId, int pageId, int componentId1) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(shopId, componentId, componentId1);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(shopId, pageId, componentId1);
    }

    /**
     * The same pageId split applies; componentId is ignored when pageId is not 0.
     */
    @Override
    public Observable<BaseResponse> deleteSlide(String shopId, String componentId, int pageId, int subItemId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponentSubItem(shopId, componentId, subItemId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponentSubItem(shopId, pageId, subItemId);
    }

    /**
     * body is forwarded as is, so the caller must build the ordering payload the endpoint expects.
     */
    @Override
    public Observable<BaseResponse> orderSlides(String shopId, String componentId, int pageId, int subItemId, RequestBody body) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .orderComponentSubs(shopId, componentId, subItemId, body);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderPageComponentSubs(shopId, pageId, subItemId, body);
    }
}
