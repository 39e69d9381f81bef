/*
 * Lists and searches products, creates components and changes which products a component or a
 * collection holds, all through CommonService. Each method fetches the Retrofit service from the
 * repository manager on every call and returns the request as an Observable, so the caller chooses
 * threading and when to subscribe. The component methods take linkId and pageId together but
 * forward only one of them, depending on the route.
 */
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
 * endpoints keyed by linkId; any other pageId uses the page endpoints.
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
        // The base class's onDestroy runs before the injected references are dropped; after this,
        // mGson and mApplication are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ProductsWrapper>> getProductList(String uid, int page) {
        // The third argument is fixed at 1 here, while ProductSearchModel's search sends 0 in the
        // same position; uid and page are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductList(uid, 1, page);
    }

    @Override
    public Observable<BaseResponse<ProductsWrapper>> searchProduct(String uid, String keyword, int page) {
        // Uses the same fixed 1 between keyword and page as getProductList; the keyword is not
        // checked, so an empty or null value goes to the service as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchProduct(uid, keyword, 1, page);
    }

    /**
     * With pageId 0 the home endpoint gets linkId; otherwise linkId is ignored and pageId is sent.
     * Both branches send a fixed 0 as the third argument.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type, String subtype, String title) {
        // pageId alone picks the route: 0 means home even if linkId is null, and any other value,
        // negative included, means page. For example, pageId 0 with linkId L calls
        // createHomeComponent(uid, L, 0, type, subtype, title), while pageId 7 calls
        // createOrUpdatePageComponent(uid, 7, 0, type, subtype, title).
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createHomeComponent(uid, linkId, 0, type, subtype, title);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageComponent(uid, pageId, 0, type, subtype, title);
        }
    }

    /**
     * Same pageId routing; the page branch drops linkId and the home branch drops pageId.
     */
    @Override
    public Observable<BaseResponse> updateProductComponent(String uid, String linkId, int pageId, int subId, int componentId, int productId) {
        // Both routes keep the same order for the three trailing ints, subId then componentId then
        // productId, so callers must pass them in exactly that order.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateProductComponent(uid, linkId, subId, componentId, productId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageProductComponent(uid, pageId, subId, componentId, productId);
        }
    }

    @Override
    public Observable<BaseResponse> updateProductsComponent(String uid, String linkId, int pageId, int componentId, RequestBody requestBody) {
        // Batch update with the same routing; the RequestBody is built by the caller and forwarded
        // untouched, so its content and media type are set there.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateProductsComponent(uid, linkId, componentId, requestBody);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageProductsComponent(uid, pageId, componentId, requestBody);
        }
    }

    @Override
    public Observable<BaseResponse> addProductsForCollection(String uid, int collectionId, RequestBody requestBody) {
        // No pageId routing here, because collections are addressed by collectionId alone; the
        // caller's RequestBody is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addProductsForCollection(uid, collectionId, requestBody);
    }
}
