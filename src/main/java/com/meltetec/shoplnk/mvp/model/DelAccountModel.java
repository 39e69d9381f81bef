/*
 * Exposes the account-cancellation call to its presenter and keeps injected Gson and Application
 * references that last until onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.DelAccountContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for account cancellation. Each call sends one request built from the uid alone.
 */
@ActivityScope
public class DelAccountModel extends BaseModel implements DelAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DelAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The Observable is returned without subscribing, so when the request goes out and on which
     * thread is decided by the caller.
     */
    @Override
    public Observable<BaseResponse> cancelAccount(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelAccount(uid);
    }

    /**
     * Clears both injected references after the base teardown, so they are null for the rest of
     * the model's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
