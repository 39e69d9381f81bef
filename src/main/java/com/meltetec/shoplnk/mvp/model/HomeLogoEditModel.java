/*
 * Activity-scoped model for editing a home logo, with two requests: one fetches a QiNiuModel token
 * from CommonService and the other sends the logo edit. Each returns the service's Observable
 * unchanged. Gson and Application are injected after construction and set to null in onDestroy,
 * and neither request reads them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeLogoEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeLogoEditModel extends BaseModel implements HomeLogoEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeLogoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither request below reads these fields, so nulling them does not change what the
        // requests send.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * logo, name and tabPosition are forwarded unchanged, in the same order as the layout edit
     * call sends them.
     */
    @Override
    public Observable<BaseResponse> editLogo(String uid, String linkId, String logo, String name, int tabPosition) {
        // This is the same CommonService.editLogo endpoint that HomeLayoutEditModel.editLayout
        // calls, so a change to that endpoint's parameters affects both models.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editLogo(uid, linkId, logo, name, tabPosition);
    }

    /**
     * Unlike the other calls in these models, this one takes no uid.
     */
    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        // The QiNiuModel arrives wrapped in BaseResponse; nothing here checks or caches it, so
        // every call returns a new request to the service.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getQiNiuToken();
    }


}
