/*
 * Performs the network calls for the site detail screen. Each method gets the CommonService
 * Retrofit interface from the inherited repository manager and returns that service's Observable
 * without changing it. Link detail, link deletion, and reading and updating rate info all use this
 * same path. onDestroy clears the injected Gson and Application after the base class cleanup has
 * run.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SiteDetailContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.RateModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * With the activity scope, a component of that scope gives out one shared instance instead of a
 * new one per request.
 */
@ActivityScope
public class SiteDetailModel extends BaseModel implements SiteDetailContract.Model {
    /**
     * Set by field injection after the constructor returns, and set back to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SiteDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId) {

        // The service is fetched again on every call. The returned Observable is handed back
        // unsubscribed, so the request is left to the caller's subscription.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getLinkDetail(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> deleteLink(String uid, String linkId) {
        // The response is a raw BaseResponse with no typed payload, so callers can only read its
        // envelope.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteLink(uid, linkId);
    }

    @Override
    public Observable<BaseResponse<RateModel>> getRateInfo(String uid, String os) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getRateInfo(uid, os);
    }

    /**
     * version is sent as given, with no parsing or checks here.
     */
    @Override
    public Observable<BaseResponse> updateRateInfo(String uid, String os, String version) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateRateInfo(uid, os, version);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; then the two injected references are dropped so that the
        // finished model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
