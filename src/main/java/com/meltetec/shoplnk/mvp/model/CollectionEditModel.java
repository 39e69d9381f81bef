/*
 * Data layer for editing product collections. Each method fetches CommonService through the
 * inherited repository manager and returns the service's Observable untouched. It covers fetching
 * an upload token and creating, updating and deleting a collection. The Gson and Application
 * fields are injected after construction and cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.CollectionEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CollectionEditModel extends BaseModel implements CollectionEditContract.Model {
    /**
     * Package-private so the members injector in this package can assign it; none of the methods
     * here read it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CollectionEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * This call is keyed by uid, as are update and delete below. All strings
     * pass to the service unchanged, with no null or empty check.
     */
    @Override
    public Observable<BaseResponse<CollectionModel>> createProductCollection(String uid, String collection_name, String collection_description, String collection_image_src) {
        // The service expects the image source second, ahead of name and description, so the
        // arguments are reordered here. Passing them in declared order would send the image path
        // as the name.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createProductCollection(uid, collection_image_src, collection_name, collection_description);
    }

    @Override
    public Observable<BaseResponse> updateProductCollection(String uid, int collectionId, String collection_name, String collection_description, String collection_image_src) {
        // The contract's updateProductCollection maps to the service's updateCollection, which
        // takes the image first.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateCollection(uid, collectionId, collection_image_src, collection_name, collection_description);
    }

    @Override
    public Observable<BaseResponse> deleteCollection(String uid, int collectionId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteCollection(uid, collectionId);
    }
}
