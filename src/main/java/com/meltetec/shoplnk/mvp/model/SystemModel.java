/*
 * getSystemStatistics passes userId, linkId, part and days unchanged to CommonService and returns
 * its Observable of a BaseResponse carrying SystemStatisticsResp. The Gson and Application fields
 * are filled after construction by injection and cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SystemContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SystemStatisticsResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SystemModel extends BaseModel implements SystemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SystemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<SystemStatisticsResp>> getSystemStatistics(String userId, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSystemStatistics(userId, linkId, part, days);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the superclass teardown, so any code that runs once the model is
        // destroyed sees null for these two fields.
        this.mGson = null;
        this.mApplication = null;
    }
}
