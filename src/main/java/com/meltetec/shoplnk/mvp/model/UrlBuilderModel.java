/*
 * Activity-scoped model that sends an updated URL query to the server. updateUrlBuilder() obtains
 * the CommonService Retrofit interface from the repository manager inherited from BaseModel and
 * returns that service's Observable of a raw BaseResponse unchanged. The caller subscribes and
 * handles any failure. Gson and Application come in by field injection after construction and are
 * set to null in onDestroy().
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.UrlBuilderContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UrlBuilderModel extends BaseModel implements UrlBuilderContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UrlBuilderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> updateUrlBuilder(String uid, String linkId, String query) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateUrlBuilder(uid, linkId, query);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs before both injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
