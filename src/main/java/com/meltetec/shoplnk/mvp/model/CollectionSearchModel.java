/*
 * Data layer for the collection search screen. It forwards keyword searches, one page at a time,
 * and collection deletion to CommonService through the inherited repository manager, returning the
 * service's Observables unchanged. The injected Gson and Application fields are dropped in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.CollectionSearchContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CollectionSearchModel extends BaseModel implements CollectionSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CollectionSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CollectionListWrapper>> searchCollections(String uid, String keyword, int page) {
        // uid, keyword and page go through as given. No paging bounds or empty-keyword check
        // happen here, so page numbering follows whatever the service expects.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchCollections(uid, keyword, page);
    }

    @Override
    public Observable<BaseResponse> deleteCollection(String uid, int collectionId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteCollection(uid, collectionId);
    }
}
