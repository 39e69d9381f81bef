/*
 * Searches products and deletes a product outright through CommonService. Both calls fetch the
 * Retrofit service from the repository manager each time and return the request as an Observable
 * for the caller to subscribe to. Gson and Application are set after construction and cleared in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductSearchContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProductSearchModel extends BaseModel implements ProductSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ProductsWrapper>> searchProduct(String uid, String keyword, int page) {
        // Sends a fixed 0 as the third argument, where ProductLibraryModel's search sends 1;
        // keyword and page are forwarded unchecked.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchProduct(uid, keyword, 0, page);
    }

    @Override
    public Observable<BaseResponse> deleteProduct(String uid, int productId) {
        // Deletion goes to deleteLibraryProduct by productId alone, with no page, component or
        // collection id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteLibraryProduct(uid, productId);
    }

    @Override
    public void onDestroy() {
        // The base class's onDestroy runs first, then the injected references are dropped, so they
        // are null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
