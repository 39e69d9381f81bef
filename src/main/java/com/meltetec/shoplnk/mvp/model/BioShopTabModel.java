/*
 * Fragment-scoped data layer for a shop tab list. Each method gets the CommonService Retrofit
 * interface from the repository manager held by BaseModel and returns that service's Observable,
 * with the arguments passed unchanged. The calls cover ordering, deleting, adding and connecting
 * tabs, and fetching link details. Nothing here subscribes, transforms or stores results, so
 * threading, error handling and disposal belong to the caller. Gson and Application are
 * field-injected after construction, are never read by these methods, and are cleared in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.BioShopTabContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class BioShopTabModel extends BaseModel implements BioShopTabContract.Model {
    /**
     * Written by field injection only after the constructor returns, so it is still null inside
     * the constructor and is null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public BioShopTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; only then are the two injected references dropped, so the
        // destroyed model holds neither.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> orderTab(String userId, String linkId, RequestBody body) {
        // The RequestBody is forwarded as built by the caller; this method neither reads nor
        // checks it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderTab(userId, linkId, body);
    }

    @Override
    public Observable<BaseResponse> deleteTab(String userId, String linkId, int tabId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteTab(userId, linkId, tabId);
    }

    /**
     * Forwards to CommonService.editTab with the same arguments in the same order. imageType is
     * boxed, so callers may pass null.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> addTab(String userId, String linkId, int tabId, String title, String image, Integer imageType, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editTab(userId, linkId, tabId, title, image, imageType, type);
    }

    @Override
    public Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String userId, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLinkDetail(userId, linkId);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> connectPage(String userId, String linkId, int tabId, int pageId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectPage(userId, linkId, tabId, pageId);
    }
}
