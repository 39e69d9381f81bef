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
    public Observable<BaseResponse<PagesWrapper>> getPageList(String authorization, String keyword, int type, int page, int limit) {
        // page and limit go out as given, with no paging bounds applied here. keyword is passed
        // through even when null or empty.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageList(authorization, keyword, type, page, limit);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> connectPage(String authorization, String pageId, int contentId, int menuId) {
        // pageId is a String here, unlike the int ids in the other calls, and it is sent
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectPage(authorization, pageId, contentId, menuId);
    }

    @Override
    public Observable<BaseResponse> deletePage(String authorization, int id, int link) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePage(authorization, id, link);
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
