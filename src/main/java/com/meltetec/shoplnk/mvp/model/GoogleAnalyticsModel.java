/*
 * Activity-scoped model that sends a Google Analytics tracking id for one link to the backend
 * through CommonService and returns that call's Observable unchanged. The injected Gson and
 * Application fields are not read by the request method, and onDestroy sets them to null.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.GoogleAnalyticsContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GoogleAnalyticsModel extends BaseModel implements GoogleAnalyticsContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoogleAnalyticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> updateGoogleAnalytics(String uid, String linkId, String tracking_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateGoogleAnalytics(uid, linkId, tracking_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
