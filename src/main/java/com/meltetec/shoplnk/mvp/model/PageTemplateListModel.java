/*
 * Model for the page template list screen that keeps no data of its own. It forwards its one
 * request to a CommonService Retrofit interface obtained from the repository manager and returns
 * the raw response stream. Gson and Application are set on fields after construction and released
 * in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PageTemplateListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class PageTemplateListModel extends BaseModel implements PageTemplateListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PageTemplateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first and then the fields are nulled, so any use of mGson or
        // mApplication after destroy finds null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> getPageTemplateData(long hours) {
        // The hours value is passed through unchanged, and the body comes back undecoded as a
        // ResponseBody, so the caller must parse it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageTemplateData(hours);
    }
}
