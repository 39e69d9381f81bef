/*
 * Backs page editing with four request methods over CommonService. createPage and getPageInfo pass
 * their arguments straight through. orderButtons and deleteComponent choose a home or a page
 * endpoint from pageId. None of them subscribes: each returns the service's Observable for the
 * caller to run. Gson and Application are injected into fields after construction and cleared in
 * onDestroy.
 */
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

    /**
     * title and pageType are sent unchanged. The caller gets back the Observable of the created
     * page.
     */
    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String title, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createPage(uid, title, pageType);
    }

    /**
     * pageType travels with pageId here, unlike orderButtons and deleteComponent, which take no
     * page type.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPageInfo(uid, pageId, pageType);
    }

    /**
     * A pageId of 0 orders the home buttons under linkId. Any other value orders that page's
     * buttons and drops linkId.
     */
    @Override
    public Observable<BaseResponse> orderButtons(String uid, String linkId, int pageId, int componentId, RequestBody body) {
        // Only exact equality with 0 picks home. Any other value, including a negative one, goes
        // to the page endpoint. For example, pageId -1 calls orderPageButtons with -1.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .orderButtons(uid, linkId, componentId, body);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderPageButtons(uid, pageId, componentId, body);
    }

    /**
     * pageId 0 deletes from home under linkId. Any other value deletes from that page and ignores
     * linkId.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // Same test as orderButtons. For pageId 5 and componentId 12, this becomes
        // deletePageComponent(uid, 5, 12), and linkId is sent nowhere.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(uid, linkId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(uid, pageId, componentId);
    }

    /**
     * Nulls both injected fields after the base teardown. The request methods above never read
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
