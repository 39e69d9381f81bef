/*
 * Fragment-scoped model that loads tab statistics from the server. getTabStatistics() gets the
 * CommonService Retrofit interface from the repository manager held by BaseModel and returns that
 * service's Observable unchanged. Subscribing, threading and error handling are left to the
 * caller. The Gson and Application fields are filled by field injection after construction and set
 * to null again in onDestroy().
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.TabContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class TabModel extends BaseModel implements TabContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, List<ComponentModel>>>> getTabStatistics(String uid, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTabStatistics(uid, linkId, part, days);
    }

    @Override
    public void onDestroy() {
        // The base-class teardown runs first, and the injected references are dropped after it.
        // Any later use of these fields would find null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
