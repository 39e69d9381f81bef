/*
 * Supplies the cover and banner editor's server calls. Each call obtains the CommonService
 * Retrofit interface from the inherited repository manager and hands back its Observable without
 * subscribing. Two methods choose between a home-level and a page-level endpoint by whether pageId
 * is zero, one adds a fixed argument the caller cannot change, and the rest forward their
 * arguments unchanged. Gson and Application are set by field injection after construction and
 * nulled in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.CoverEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CoverEditModel extends BaseModel implements CoverEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoverEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards twelve arguments in order. Several neighbouring Strings share a type, so swapping
     * title and desc, for example, would still compile and send the wrong values.
     */
    @Override
    public Observable<BaseResponse> editCover(String uid, String linkId, String image, String title, String desc, String opacity, String buttonText, String link, int state, int type, int buttonState, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editCover(uid, linkId, image, title, desc, opacity, buttonText, link, state, type, buttonState, id);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * For example, pageId 7 with componentId 3 calls the page endpoint with 7 and 3 and leaves out
     * the linkId, while pageId 0 sends the linkId and no page number. A negative pageId is not
     * treated as zero and also goes to the page endpoint.
     */
    @Override
    public Observable<BaseResponse> createOrUpdateBannerComponent(String uid, String linkId, int pageId, int componentId, int type, String subtype, String title, String buttonText, int buttonState, String desc, String image, String opacity, String link, int linkType, String align) {
        // A pageId of 0 selects the home-level endpoint, which takes the linkId. Any other pageId
        // selects the page endpoint, which takes pageId instead and does not send the linkId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdateBannerComponent(uid, linkId, componentId, type, subtype, title, buttonText, buttonState, desc, image, opacity, link, linkType, align);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageBannerComponent(uid, pageId, componentId, type, subtype, title, buttonText, buttonState, desc, image, opacity, link, linkType, align);
        }
    }

    @Override
    public Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String uid, String relateId, int type) {
        // The second service argument here is always the literal 0, so callers of this method can
        // only vary uid, relateId and type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRelateInfo(uid, 0, relateId, type);
    }

    /**
     * With linkId "a1", pageId 0 and componentId 9, the call becomes deleteHomeComponent(uid,
     * "a1", 9). With pageId 4 it becomes deletePageComponent(uid, 4, 9).
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // Same split as for banners: pageId 0 deletes through the home endpoint with the linkId,
        // and any other value deletes through the page endpoint without it.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, linkId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
    }

    /**
     * Base teardown runs before the two injected references are cleared, so neither field can be
     * relied on once this returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
