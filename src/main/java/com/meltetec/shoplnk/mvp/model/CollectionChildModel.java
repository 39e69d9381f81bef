/*
 * Fragment-scoped data layer for a paged collection list. getCollectionList requests one page
 * using page and page_size, and deleteCollection removes one entry by its id. Both get
 * CommonService from the repository manager and return its Observable unsubscribed. Gson and
 * Application are field-injected but never read, and are nulled in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.CollectionChildContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.CollectionListWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CollectionChildModel extends BaseModel implements CollectionChildContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public CollectionChildModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CollectionListWrapper>> getCollectionList(String userId, int page, int page_size) {
        // page and page_size pass through unchanged, so whether numbering starts at 0 or 1, and
        // how large a page may be, are settled by the caller and the service.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCollectionList(userId, page, page_size);
    }

    @Override
    public Observable<BaseResponse> deleteCollection(String userId, int collectionId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteCollection(userId, collectionId);
    }
}
