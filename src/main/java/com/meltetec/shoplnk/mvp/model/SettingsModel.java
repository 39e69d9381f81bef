/*
 * Sends a brand removal request for a user with an integer state through CommonService, returning
 * the Observable without subscribing. Gson and Application are injected as fields after
 * construction and set to null in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SettingsContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingsModel extends BaseModel implements SettingsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * state is passed to the server unchanged; no range check is made here.
     */
    @Override
    public Observable<BaseResponse> removeBrand(String uid, int state) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .removeBrand(uid, state);
    }
}
