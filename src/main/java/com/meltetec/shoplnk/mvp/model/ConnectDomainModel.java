/*
 * Data layer for connecting a custom domain. verifyDomain sends a uid and domain to CommonService,
 * and getDomainList fetches the user's domains, both through the inherited repository manager.
 * Results come back as the service's Observables, with the list grouped by string key in a map.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ConnectDomainContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ConnectDomainModel extends BaseModel implements ConnectDomainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectDomainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DomainModel>> verifyDomain(String uid, String domain) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifyDomain(uid, domain);
    }

    @Override
    public Observable<BaseResponse<Map<String, List<DomainModel>>>> getDomainList(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDomainList(uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
