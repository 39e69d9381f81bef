package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductLibraryContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for the product library. A pageId of 0 sends component calls to the home
 * endpoints keyed by shopId; any other pageId uses the page endpoints.
 */
@ActivityScope
public class ProductLibraryModel extends BaseModel implements ProductLibraryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductLibraryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends a fixed 1 as the third argument; ProductSearchModel sends 0 in the same position of
     * searchProduct.
     */
    @Override
    public Observable<BaseResponse<ProductsWrapper>> getProductList(String type, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductList(type, 1, page);
    }

    @Override
    public Observable<BaseResponse<ProductsWrapper>> searchProduct(String type, String url, int page) {
        // Sends the same fixed 1 as getProductList, placed before page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchProduct(type, url, 1, page);
    }

    /**
     * With pageId 0 the home endpoint gets shopId; otherwise shopId is ignored and pageId is sent.
     * Both branches send a fixed 0 as the third argument.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String token, String shopId, int pageId, int collectionId, String productId, String position) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createHomeComponent(token, shopId, 0, collectionId, productId, position);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageComponent(token, pageId, 0, collectionId, productId, position);
        }
    }

    /**
     * Same pageId routing; the page branch drops shopId and the home branch drops pageId.
     */
    @Override
    public Observable<BaseResponse> updateProductComponent(String token, String shopId, int pageId, int collectionId, int moduleId, int productId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateProductComponent(token, shopId, collectionId, moduleId, productId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageProductComponent(token, pageId, collectionId, moduleId, productId);
        }
    }

    /**
     * Same pageId routing; requestBody is passed through unchanged in both branches.
     */
    @Override
    public Observable<BaseResponse> updateProductsComponent(String token, String shopId, int pageId, int collectionId, RequestBody requestBody) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateProductsComponent(token, shopId, collectionId, requestBody);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageProductsComponent(token, pageId, collectionId, requestBody);
        }
    }

    /**
     * Not routed by pageId; it targets the collection directly.
     */
    @Override
    public Observable<BaseResponse> addProductsForCollection(String token, int collectionId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addProductsForCollection(token, collectionId, requestBody);
    }
}
