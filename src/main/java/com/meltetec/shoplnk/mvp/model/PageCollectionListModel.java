/*
 * Gives the page collection list three server calls: delete a page component, reorder a page's
 * components, and create or update one component. Each call fetches CommonService from the
 * repository manager and returns that service's Observable unchanged, with no mapping or error
 * handling here. Gson and Application are injected into fields after construction and cleared in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PageCollectionListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PageCollectionListModel extends BaseModel implements PageCollectionListContract.Model {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor; no method in this class reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PageCollectionListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String uid, int pageId, int componentId) {
        // The service is fetched on each call rather than stored, so this model keeps no field for
        // it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
    }

    @Override
    public Observable<BaseResponse> orderPageContents(String uid, int pageId, RequestBody body) {
        // body goes out exactly as the caller built it; this class neither builds nor checks the
        // ordering payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageComponents(uid, pageId, body);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> createOrUpdatePageComponent(String uid, int pageId, int componentId, int type, String subtype, String title) {
        // Nothing here chooses between creating and updating: all six arguments are forwarded in
        // the same order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageComponent(uid, pageId, componentId, type, subtype, title);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs first, and then both injected references are dropped so the model
        // stops holding the Application and Gson after teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
