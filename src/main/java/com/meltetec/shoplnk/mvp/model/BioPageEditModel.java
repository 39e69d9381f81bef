package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.BioPageEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BioPageEditModel extends BaseModel implements BioPageEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BioPageEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageModel>> createPage(String shopId, String title, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createPage(shopId, title, pageType);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String shopId, int pageType, int pageId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPageInfo(shopId, pageType, pageId);
    }

    /**
     * Here the page id parameter is named page. A value of 0 orders the home buttons under
     * groupId. Any other value orders that page's buttons and drops groupId.
     */
    @Override
    public Observable<BaseResponse> orderButtons(String shopId, String groupId, int page, int componentType, RequestBody body) {
        if (page == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .orderButtons(shopId, groupId, componentType, body);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderPageButtons(shopId, page, componentType, body);
    }

    /**
     * pageId 0 deletes from home under groupId. Any other value deletes from that page and ignores
     * groupId.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String shopId, String groupId, int pageId, int componentId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(shopId, groupId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(shopId, pageId, componentId);
    }

    /**
     * Clears the injected fields after the base teardown. They must not be used afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
