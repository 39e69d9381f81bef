/*
 * Model for the product detail screen whose one request deletes a component from either the home
 * page or another page. pageId selects the CommonService endpoint, and the model returns that
 * endpoint's Observable unchanged. Gson and Application are field-injected and nulled in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductDetailContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProductDetailModel extends BaseModel implements ProductDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Example: with pageId 0 and componentId 7 this calls deleteHomeComponent(uid, linkId, 7);
     * with pageId 3 it calls deletePageComponent(uid, 3, 7) and linkId is not sent.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // Only pageId 0 uses the home endpoint and sends linkId. Every other value, negatives
        // included, goes to the page endpoint, which receives pageId instead of linkId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, linkId, componentId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
        }
    }
}
