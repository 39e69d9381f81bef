/*
 * Makes the network calls for editing a slideshow component. Each method gets CommonService from
 * the repository manager and returns its Observable without changing it. When pageId is 0, the
 * home-page endpoints keyed by linkId are used; any other pageId picks the page endpoints keyed by
 * pageId. The upload token and Vimeo lookups take no page, and deleteSlide always goes to the home
 * endpoint.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SlideshowComponentEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SlideshowComponentEditModel extends BaseModel implements SlideshowComponentEditContract.Model {
    /**
     * Injected after construction and set to null again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SlideshowComponentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With pageId 0, linkId is sent to the home slide endpoint. Otherwise pageId replaces it
     * and linkId is not sent. componentId and type are passed through unchanged.
     */
    @Override
    public Observable<BaseResponse<Map<String, ContentModel>>> updateSlide(String uid, String linkId, int pageId, int subItemId, int componentId, int type, String image, String link, String source) {
        // Only exactly 0 picks the home route. For example, pageId 4 calls
        // updatePageSlideComponent(uid, 4, ...), and a negative value such as -1 also takes the
        // page route.
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updateSlideComponent(uid, linkId, subItemId, componentId, type, image, link, source);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updatePageSlideComponent(uid, pageId, subItemId, componentId, type, image, link, source);
    }

    /**
     * The third argument is always 0 here. Both branches pass subtype and title through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type, String subtype, String title) {
        // Uses the same test as updateSlide: exactly 0 means the home page, and every other value,
        // negative ones included, is treated as a page id.
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createHomeComponent(uid, linkId, 0, type, subtype, title);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdatePageComponent(uid, pageId, 0, type, subtype, title);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        // Takes no user, link or page arguments; the caller gets the token payload inside the
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<VimeoModel> getVimeoResp(String originUrl) {
        // The URL is forwarded exactly as given. The result is a VimeoModel itself, not wrapped in
        // a BaseResponse, so callers read it directly.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVimeoResp(originUrl);
    }

    @Override
    public Observable<BaseResponse> deleteSlide(String uid, String linkId, int subId) {
        // There is no pageId here, so this always calls the home-page sub-item endpoint with
        // linkId and subId, even for a slide that is on a page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteHomeComponentSubItem(uid, linkId, subId);
    }
}
