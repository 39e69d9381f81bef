/*
 * Forwards the URL editing screen's requests to CommonService, which it gets from the repository
 * manager on each call, and returns CommonService's Observables unchanged. getDomainList asks for
 * a user's domains grouped in a map, and updateSiteUrl sends a link change. Gson and Application
 * are written into fields after the constructor runs, and onDestroy clears them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.UrlEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.DomainModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UrlEditModel extends BaseModel implements UrlEditContract.Model {
    /**
     * Still null while the constructor runs, because UrlEditModel_MembersInjector sets this only
     * after construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UrlEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map keys and the grouping of DomainModel lists come from the deserialized response;
     * nothing here checks or reshapes them.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<DomainModel>>>> getDomainList(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDomainList(uid);
    }

    @Override
    public Observable<BaseResponse> updateSiteUrl(String uid, String linkId, String domain, String link, String record, int domainId) {
        // The value 1 is always sent between link and record, so callers cannot choose it.
        // Argument order must match CommonService.updateSiteUrl.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateSiteUrl(uid, linkId, domain, link, 1, record, domainId);
    }

    /**
     * Runs the base teardown first, then drops both injected references; any later read of them
     * gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
