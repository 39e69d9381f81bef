/*
 * Gives the page preview a single call that fetches a page's info. It gets CommonService from the
 * repository manager and returns the Observable unchanged. Gson and Application are injected into
 * fields and released in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PagePreviewContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PagePreviewModel extends BaseModel implements PagePreviewContract.Model {
    /**
     * Set by field injection after construction; getPageInfo does not use it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PagePreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        // pageId and pageType reach the request unchanged, with no checks made here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(uid, pageId, pageType);
    }
}
