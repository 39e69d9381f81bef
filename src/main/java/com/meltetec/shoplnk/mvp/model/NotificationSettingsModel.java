/*
 * Single notification request for the settings screen: it obtains CommonService through the
 * repository manager and returns that Observable unchanged.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.NotificationSettingsContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Switches the push notifications of the user: all of them, and those of customer submissions.
 */
@ActivityScope
public class NotificationSettingsModel extends BaseModel implements NotificationSettingsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NotificationSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both flags travel in every call, onoff before submit, so the caller must supply a value for
     * each even when only one of them changes. The reply is a map from string keys to integer
     * values, passed back as it is.
     */
    @Override
    public Observable<BaseResponse<Map<String, Integer>>> switchNotification(String uid, int onoff, int submit) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).switchNotification(uid, onoff, submit);
    }
}
