/*
 * Forwards the video page screen's requests to CommonService, which it gets from the repository
 * manager on each call: creating a page, loading a page's components, deleting a video and
 * reordering videos. Each method returns CommonService's Observable unchanged. Gson and
 * Application are injected into fields after construction and set to null in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.VideoPageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class VideoPageModel extends BaseModel implements VideoPageContract.Model {
    /**
     * Still null inside the constructor; VideoPageModel_MembersInjector writes it only after
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then clears both injected fields, so reads after this get
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String title, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPage(uid, title, type);
    }

    /**
     * pageId and pageType both go into the request as given; nothing here checks that they match.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(uid, pageId, pageType);
    }

    @Override
    public Observable<BaseResponse> deleteVideo(String uid, int pageId, int componentId) {
        // Uses the page video endpoint with pageId and componentId, unlike the home/page split in
        // VideoEditModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageVideo(uid, pageId, componentId);
    }

    /**
     * The caller must build requestBody with the new order; it is sent unchanged, with no check of
     * its content or media type.
     */
    @Override
    public Observable<BaseResponse> orderVideo(String uid, int pageId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageVideo(uid, pageId, requestBody);
    }
}
