/*
 * Serves the page detail screen with three server calls: create a page from a template, fetch a
 * page's info, and reorder its components. Each call fetches CommonService from the repository
 * manager and passes its arguments straight through, returning the service's Observable as is.
 * Gson and Application arrive by field injection after construction and are released in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PageDetailContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PageDetailModel extends BaseModel implements PageDetailContract.Model {
    /**
     * Injected after construction; none of the methods shown here use it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected fields are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> createPageWithTemplate(String uid, int type, RequestBody body) {
        // type and body are forwarded unchanged; what the body holds is up to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPageWithTemplate(uid, type, body);
    }

    /**
     * Neither pageId nor pageType is checked here. Whatever values the caller passes reach the
     * request unchanged.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(uid, pageId, pageType);
    }

    @Override
    public Observable<BaseResponse> orderPageComponents(String uid, int pageId, RequestBody body) {
        // Same service call as the collection list model's reorder, with uid, pageId and body
        // passed in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageComponents(uid, pageId, body);
    }
}
