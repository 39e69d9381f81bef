/*
 * Analytics reads for a site's overview, tied to a fragment's lifetime. Each method gets
 * CommonService from the repository manager and returns its Observable unchanged. All five methods
 * pass uid, linkId and part in that order. The visit, user and click lines also pass days and
 * share the AnlLineData result type, so one chart handler can take any of them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.OverviewContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.AnlLineData;
import com.meltetec.shoplnk.mvp.model.entity.AnlOverviewResp;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.TotalModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped. A site's overview totals and chart for one part, and its user, visit and click
 * lines over the given days.
 */
@FragmentScope
public class OverviewModel extends BaseModel implements OverviewContract.Model {
    /**
     * Field-injected after construction, and cleared in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OverviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Totals come back as a map from string keys to TotalModel, and no key is chosen here.
     */
    @Override
    public Observable<BaseResponse<Map<String, TotalModel>>> getOverviewTotal(String uid, String linkId, int part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOverviewTotal(uid, linkId, part);
    }

    /**
     * Takes the same arguments as getOverviewTotal, with no day count, but returns a different
     * response type.
     */
    @Override
    public Observable<BaseResponse<AnlOverviewResp>> getOverviewChart(String uid, String linkId, int part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOverviewChart(uid, linkId, part);
    }

    /**
     * days is not bounded here; the value goes to the service as given.
     */
    @Override
    public Observable<BaseResponse<AnlLineData>> getVisitOverview(String uid, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVisitOverview(uid, linkId, part, days);
    }

    @Override
    public Observable<BaseResponse<AnlLineData>> getUserOverview(String uid, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserOverview(uid, linkId, part, days);
    }

    @Override
    public Observable<BaseResponse<AnlLineData>> getClickOverview(String uid, String linkId, int part, int days) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getClickOverview(uid, linkId, part, days);
    }
}
