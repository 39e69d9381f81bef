/*
 * Fragment-scoped model that fetches one page of products and the full collection list through
 * CommonService, returning each call's Observable without changing it. The repository manager
 * comes in through the constructor, while Gson and Application are set on fields afterward and
 * nulled in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductChildContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ProductsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ProductChildModel extends BaseModel implements ProductChildContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductChildModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ProductsWrapper>> getProductList(String uid, int state, int collectionId, int page) {
        // The contract calls this getProductList, but the request goes to the service's
        // sortProduct; uid, state, collectionId and page are passed through unchanged in that
        // order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sortProduct(uid, state, collectionId, page);
    }


    @Override
    public Observable<BaseResponse<CollectionListWrapper>> getCollectionList(String uid) {
        // Only uid varies between calls; the second and third arguments are always the fixed
        // values 1 and Integer.MAX_VALUE.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCollectionList(uid, 1, Integer.MAX_VALUE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; mGson and mApplication are null from here on.
        this.mGson = null;
        this.mApplication = null;
    }
}
