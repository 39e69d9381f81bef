/*
 * Model for the product edit screen that adds, updates, loads and deletes a product through
 * CommonService, with every reply wrapped in BaseResponse. Each method takes a Retrofit service
 * from the repository manager and returns its Observable without caching or transforming it. Gson
 * and Application are set by field injection and released in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ProductEditModel extends BaseModel implements ProductEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ContentModel>> updateProduct(String uid, int pid, RequestBody requestBody) {
        // The product to update is chosen by uid and pid, and the RequestBody is sent exactly as
        // the caller built it; the reply carries the product as a ContentModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateProduct(uid, pid, requestBody);
    }

    @Override
    public Observable<BaseResponse<ContentModel>> addProduct(String uid, RequestBody requestBody) {
        // Unlike updateProduct, this takes no product id, so the new product's data must come back
        // in the ContentModel of the reply.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addProduct(uid, requestBody);
    }

    @Override
    public Observable<BaseResponse<com.meltetec.shoplnk.mvp.model.entity.ProductDetailModel>> getProductDetail(String uid, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductDetail(uid, id);
    }

    @Override
    public Observable<BaseResponse> deleteProduct(String uid, int id) {
        // The request goes to the service's deleteLibraryProduct with uid and id, and the reply
        // has no typed payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteLibraryProduct(uid, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
