package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductPageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for one product page. Unlike the other models, it never routes by pageId
 * to home endpoints.
 */
@ActivityScope
public class ProductPageModel extends BaseModel implements ProductPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageModel>> createPage(String token, String shopId, int linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPage(token, shopId, linkId);
    }

    /**
     * shopId is an int here, while the other models pass shopId as a String.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String token, int pageId, int shopId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(token, pageId, shopId);
    }

    /**
     * Always uses the page endpoint; there is no home-component branch.
     */
    @Override
    public Observable<BaseResponse> deleteProduct(String type, int componentId, int moduleId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageProduct(type, componentId, moduleId);
    }

    /**
     * Always uses the page endpoint; requestBody is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse> orderProduct(String type, int componentId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageProduct(type, componentId, requestBody);
    }

    /**
     * Releases both injected fields after the base teardown; later use sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
