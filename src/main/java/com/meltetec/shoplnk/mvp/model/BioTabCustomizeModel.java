/*
 * Activity-scoped data layer for tab theming. applyTabTheme gets CommonService from the repository
 * manager and returns its Observable, passing userId, linkId and the caller-built body through
 * unchanged. Gson and Application are field-injected after construction, are unread here, and are
 * cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.BioTabCustomizeContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BioTabCustomizeModel extends BaseModel implements BioTabCustomizeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public BioTabCustomizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs before the injected references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> applyTabTheme(String userId, String linkId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).applyTabTheme(userId, linkId, body);
    }
}
