/*
 * Sends delete and reorder requests for a slideshow list. Each of the three request methods makes
 * the same choice. When pageId is 0 it uses a home-page endpoint keyed by linkId; any other value
 * uses a page endpoint keyed by pageId. Each returns the CommonService Observable unchanged, and
 * onDestroy drops the injected Gson and Application after base cleanup.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SlideshowListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SlideshowListModel extends BaseModel implements SlideshowListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SlideshowListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; after it the model keeps no Application reference.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With pageId 0, both linkId and componentId are sent. For any other page only pageId
     * and componentId are sent, and linkId is ignored.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // Only exactly 0 selects the home route. For example, pageId 3 calls
        // deletePageComponent(uid, 3, componentId), and negative values take the page route too.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(uid, linkId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(uid, pageId, componentId);
    }

    /**
     * The same pageId split applies; linkId is ignored when pageId is not 0.
     */
    @Override
    public Observable<BaseResponse> deleteSlide(String uid, String linkId, int pageId, int subItemId) {
        // subItemId goes through unchanged on both routes; only the id that identifies the parent
        // changes.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponentSubItem(uid, linkId, subItemId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponentSubItem(uid, pageId, subItemId);
    }

    @Override
    public Observable<BaseResponse> orderSlides(String uid, String linkId, int pageId, int componentId, RequestBody body) {
        // body is forwarded as it is and is never read or built here. With pageId 0, componentId
        // is sent with linkId; otherwise it is sent with pageId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .orderComponentSubs(uid, linkId, componentId, body);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderPageComponentSubs(uid, pageId, componentId, body);
    }
}
