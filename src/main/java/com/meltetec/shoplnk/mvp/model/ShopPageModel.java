/*
 * Fragment-scoped data source for a shop's page list: it loads pages for a link and deletes or
 * disconnects a page. Each time, it obtains the CommonService Retrofit interface from the
 * repository manager and returns its Observable unchanged. Gson and Application are field-injected
 * and cleared in onDestroy after the base cleanup.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ShopPageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.PagesWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ShopPageModel extends BaseModel implements ShopPageContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<PagesWrapper>> getPageList(String uid, String linkId, int page, int limit, int part) {
        // page, limit and part are forwarded without any range check, in the same order
        // getPageList takes them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageList(uid, linkId, page, limit, part);
    }

    @Override
    public Observable<BaseResponse> deletePage(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePage(uid, pageId, pageType);
    }

    @Override
    public Observable<BaseResponse> disconnectPage(String uid, int pageId, int relateId, int relateType) {
        // The page is identified by pageId alone, and linkId is not part of this call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).disconnectPage(uid, pageId, relateId, relateType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
