/*
 * Model annotated with ActivityScope with one request, updateSeo. It sends a link's SEO title and
 * description through CommonService, obtained from the repository manager on each call, and
 * returns the resulting Observable. Gson and Application are injected and cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SEOSettingsContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SEOSettingsModel extends BaseModel implements SEOSettingsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SEOSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; afterwards mGson and mApplication read as null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes linkId, title and desc through unchanged. Empty or null values reach the
     * service as given.
     */
    @Override
    public Observable<BaseResponse> updateSeo(String uid, String linkId, String title, String desc) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateSEO(uid, linkId, title, desc);
    }
}
