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
 * endpoints with shopId; any other value selects the page endpoints.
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
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Despite its name, this calls sortProduct with a fixed 0 before collectionId; page is passed
     * through.
     */
    @Override
    public Observable<BaseResponse<ProductsWrapper>> getProductList(String type, int collectionId, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sortProduct(type, 0, collectionId, page);
    }

    @Override
    public Observable<BaseResponse> removeProductFromCollection(String type, int collectionId, int productId) {
        // Not routed by pageId; only the collection and product ids are sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).removeProductFromCollection(type, collectionId, productId);
    }

    /**
     * With pageId 0 the component is removed through the home endpoint by shopId; otherwise only
     * pageId and componentId are sent.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String type, String shopId, int pageId, int componentId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(type, shopId, componentId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(type, pageId, componentId);
        }
    }

    /**
     * Only componentId names what is removed; no product id reaches either endpoint.
     */
    @Override
    public Observable<BaseResponse> removeProductFromComponent(String type, String shopId, int pageId, int componentId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponentSubItem(type, shopId, componentId);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponentSubItem(type, pageId, componentId);
        }
    }

    /**
     * Same pageId routing; requestBody carries the order and is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse> orderProducts(String type, String shopId, int pageId, int componentId, RequestBody requestBody) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).orderProducts(type, shopId, componentId, requestBody);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageProducts(type, pageId, componentId, requestBody);
        }
    }
}
