/*
 * Gives the page link edit screen two server calls: create a page from a title and type, and
 * update a page's link. Both fetch CommonService from the repository manager and return its
 * Observable unchanged. Injected Gson and Application are cleared in onDestroy, after the base
 * cleanup.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PageLinkEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PageLinkEditModel extends BaseModel implements PageLinkEditContract.Model {
    /**
     * Field-injected after the constructor; unused by the methods shown.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PageLinkEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String title, int type) {
        // title and type are sent unchanged; no empty-title check is made here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPage(uid, title, type);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> updatePageInfo(String uid, int pageId, int pageType, String link) {
        // link is forwarded as given, along with the page id and type that identify the page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageInfo(uid, pageId, pageType, link);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
