/*
 * Activity-scoped data layer for a password change. changePwd gets CommonService from the
 * repository manager and returns its Observable, forwarding userId, current, newPwd and confirm in
 * that order. Nothing here compares newPwd with confirm; all four strings go out as given. The
 * injected Gson and Application are unused here and are nulled in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ChangePwdContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePwdModel extends BaseModel implements ChangePwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public ChangePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> changePwd(String userId, String current, String newPwd, String confirm) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changePwd(userId, current, newPwd, confirm);
    }
}
