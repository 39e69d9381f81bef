/*
 * getSocialStatistics forwards userId, linkId, part and days unchanged to the CommonService
 * Retrofit interface obtained from the repository manager, and returns that call's Observable as
 * is. The Gson and Application fields are filled only after the constructor returns, and onDestroy
 * clears them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SocialContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SocialModel extends BaseModel implements SocialContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, List<com.meltetec.shoplnk.mvp.model.entity.SocialModel>>>> getSocialStatistics(String userId, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSocialStatistics(userId, linkId, part, days);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown, so any read of mGson or mApplication after
        // onDestroy gets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
