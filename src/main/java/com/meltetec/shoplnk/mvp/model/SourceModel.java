/*
 * getSourceStatistics passes uid, linkId, part and days straight to the matching CommonService
 * call on the Retrofit service from the repository manager, and returns its Observable without
 * transformation. Gson and Application are injected after construction and set to null in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SourceContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SourceModel extends BaseModel implements SourceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SourceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<com.meltetec.shoplnk.mvp.model.entity.SourceModel>> getSourceStatistics(String uid, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSourceStatistics(uid, linkId, part, days);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
