/*
 * Activity-scoped model that loads one page of templates from the server. getTemplateList() gets
 * the CommonService Retrofit interface from the repository manager inherited from BaseModel and
 * returns its Observable of ThemesWrapper as is. The caller subscribes to it and handles errors.
 * Gson and Application come in by field injection after construction and are set to null in
 * onDestroy().
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.TemplateListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ThemesWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TemplateListModel extends BaseModel implements TemplateListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TemplateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ThemesWrapper>> getTemplateList(String uid, int page, int part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTemplateList(uid, page, part);
    }

    @Override
    public void onDestroy() {
        // The base-class teardown runs before the injected references are cleared. After this the
        // fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
