/*
 * Reads the products of a collection and removes, deletes or reorders products and components
 * through CommonService. Each method fetches the Retrofit service from the repository manager on
 * every call and hands back the request as an Observable for the caller to subscribe to. The
 * component methods switch between home and page endpoints; the collection methods do not switch.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for a collection's product list. A pageId of 0 selects the home component
 * endpoints with linkId; any other value selects the page endpoints.
 */
@ActivityScope
public class ProductListModel extends BaseModel implements ProductListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class's onDestroy runs first, then the injected references are released, so
        // they are null for the rest of the model's life.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ProductsWrapper>> getProductList(String uid, int collectionId, int page) {
        // Reading a collection goes through the sortProduct endpoint with a fixed 0 ahead of
        // collectionId; page is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sortProduct(uid, 0, collectionId, page);
    }

    @Override
    public Observable<BaseResponse> removeProductFromCollection(String uid, int collectionId, int productId) {
        // No routing by pageId: removal from a collection is keyed by collectionId and productId
        // only.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).removeProductFromCollection(uid, collectionId, productId);
    }

    /**
     * With pageId 0 the component is removed through the home endpoint by linkId; otherwise only
     * pageId and componentId are sent.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // Any nonzero pageId, negative included, takes the page route, where linkId is not sent
        // and may be null.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, linkId, componentId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
        }
    }

    /**
     * Only subId names what is removed; no product id reaches either endpoint.
     */
    @Override
    public Observable<BaseResponse> removeProductFromComponent(String uid, String linkId, int pageId, int subId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponentSubItem(uid, linkId, subId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponentSubItem(uid, pageId, subId);
        }
    }

    @Override
    public Observable<BaseResponse> orderProducts(String uid, String linkId, int pageId, int componentId, RequestBody requestBody) {
        // Reordering follows the same pageId routing; the caller's RequestBody is forwarded
        // untouched to orderProducts or orderPageProducts.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).orderProducts(uid, linkId, componentId, requestBody);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageProducts(uid, pageId, componentId, requestBody);
        }
    }
}
