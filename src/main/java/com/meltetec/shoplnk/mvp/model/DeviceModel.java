/*
 * Fetches device statistics for one link through the CommonService Retrofit interface and returns
 * the service Observable unchanged for the caller to subscribe to. Gson and Application are
 * field-injected after construction and released in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.DeviceContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Scoped to a fragment component, unlike the activity-scoped models beside it.
 */
@FragmentScope
public class DeviceModel extends BaseModel implements DeviceContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * uid, linkId, part and days are forwarded as given, with no range checks here. The result
     * maps String keys to Integer values as the service declares it.
     */
    @Override
    public Observable<BaseResponse<Map<String, Integer>>> getDeviceStatistics(String uid, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDeviceStatistics(uid, linkId, part, days);
    }

    /**
     * After the base teardown both injected fields become null, so later reads of them see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
