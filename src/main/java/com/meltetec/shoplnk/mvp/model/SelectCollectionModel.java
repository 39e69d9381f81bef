/*
 * Serves the collection picking screen with three server calls through CommonService: a paged
 * collection list, replacing the collections linked to a product, and adding collections to a
 * page. Each method fetches the service from the repository manager and returns the Observable
 * untouched.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SelectCollectionContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SelectCollectionModel extends BaseModel implements SelectCollectionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * page and count go to the server unchanged and no range check is made on either; the result
     * arrives wrapped in CollectionListWrapper.
     */
    @Override
    public Observable<BaseResponse<CollectionListWrapper>> getCollectionList(String uid, int page, int count) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCollectionList(uid, page, count);
    }

    @Override
    public Observable<BaseResponse> updateCollectionOfProduct(String uid, int productId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateCollectionOfProduct(uid, productId, requestBody);
    }

    /**
     * Unlike updateCollectionOfProduct, which returns a plain BaseResponse, this call returns the
     * page's components in a map keyed by string.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<ComponentModel>>>> addCollectionsForPage(String uid, int pageId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .addCollectionsForPage(uid, pageId, requestBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
