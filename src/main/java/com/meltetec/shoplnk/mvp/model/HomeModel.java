/*
 * Carries the home fragment's remote calls. Each contract method turns into one CommonService call
 * taken from the repository manager, and the RxJava Observable is returned unchanged, so the
 * caller picks the threads and does the subscribing. Nothing is cached or transformed here, and
 * every argument goes straight through. Gson and Application are field-injected and cleared in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LinksWrapper>> getHomeLinkList(String userId, int page) {
        // The service is requested from the repository manager on every call instead of being kept
        // in a field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeLinkList(userId, page);
    }

    @Override
    public Observable<BaseResponse> bindRegId(String userId, String regId, String lang, String timezone) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindRegId(userId, regId, lang, timezone);
    }

    /**
     * Forwards to CommonService.updateRateInfo, not to a method named uploadReviewInfo. os and
     * version are passed through as given.
     */
    @Override
    public Observable<BaseResponse> uploadReviewInfo(String userId, String os, String version) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateRateInfo(userId, os, version);
    }

    /**
     * Clears the injected fields after the base cleanup, so they are null once the fragment's
     * model is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
