package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PageLibraryContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Network side of the page library. Each request is forwarded to CommonService, and the Observable
 * is returned for the caller to subscribe to.
 */
@ActivityScope
public class PageLibraryModel extends BaseModel implements PageLibraryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PageLibraryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PagesWrapper>> getPageList(String uid, String linkId, int page, int limit, int part) {
        // page and limit go out as given, with no paging bounds applied here. linkId is passed
        // through even when null or empty.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageList(uid, linkId, page, limit, part);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> connectPage(String uid, String linkId, int tabId, int pageId) {
        // linkId is a String here, unlike the int ids in the other calls, and it is sent
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectPage(uid, linkId, tabId, pageId);
    }

    @Override
    public Observable<BaseResponse> deletePage(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePage(uid, pageId, pageType);
    }

    /**
     * Clears Gson and Application only after super.onDestroy() has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
