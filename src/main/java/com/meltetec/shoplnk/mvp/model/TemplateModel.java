/*
 * Fragment-scoped model that fetches a page of templates. getTemplateList() makes the same
 * CommonService.getTemplateList call as TemplateListModel, through the Retrofit service from the
 * repository manager held by BaseModel, and returns that Observable untouched. Gson and
 * Application are supplied by field injection after construction and cleared when onDestroy()
 * runs.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.TemplateContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ThemesWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TemplateModel extends BaseModel implements TemplateContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TemplateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ThemesWrapper>> getTemplateList(String uid, int page, int part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTemplateList(uid, page, part);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first. Then both injected references become null, so any later
        // use would see null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
