package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SocialEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for editing social components. A pageId of 0 selects the home endpoints,
 * and any other value selects the page endpoints.
 */
@ActivityScope
public class SocialEditModel extends BaseModel implements SocialEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * With pageId 0, componentId is sent. Otherwise pageId replaces it. totalItems and body are
     * forwarded unchanged in both branches.
     */
    @Override
    public Observable<BaseResponse> updateSocialComponent(String shopId, String componentId, int pageId, int totalItems, RequestBody body) {
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updateSocialComponent(shopId, componentId, totalItems, body);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updatePageSocialComponent(shopId, pageId, totalItems, body);
    }

    /**
     * The third argument is always 0 and the last is always null here, unlike the slideshow model,
     * which passes a platform value.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String shopId, String componentId, int pageId, int categoryId, String layout) {
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createHomeComponent(shopId, componentId, 0, categoryId, layout, null);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdatePageComponent(shopId, pageId, 0, categoryId, layout, null);
    }

    /**
     * Same pageId split; componentId is not sent for page items.
     */
    @Override
    public Observable<BaseResponse> deleteSocialItem(String shopId, String componentId, int pageId, int subItemId) {
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponentSubItem(shopId, componentId, subItemId);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deletePageComponentSubItem(shopId, pageId, subItemId);
    }

    /**
     * With pageId 0, both componentId and subId are sent. For any other page, componentId is
     * ignored.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String shopId, String componentId, int pageId, int subId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(shopId, componentId, subId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(shopId, pageId, subId);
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
}
