/*
 * Makes the network calls for editing a social links component: getting the upload token, creating
 * and updating the component, and deleting either the whole component or one of its items. Every
 * method except getQiNiuToken checks pageId. A value of 0 routes to the home endpoint with linkId,
 * and any other value routes to the page endpoint with pageId. The CommonService Observables are
 * returned unchanged, and onDestroy drops the injected Gson and Application.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SocialEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SocialEditModel extends BaseModel implements SocialEditContract.Model {
    /**
     * Injected after the constructor returns and set back to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SocialEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        // Takes no arguments, so it does not depend on the page being edited.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * With pageId 0, linkId is sent. Otherwise pageId replaces it. componentId and body are
     * forwarded unchanged in both branches.
     */
    @Override
    public Observable<BaseResponse> updateSocialComponent(String uid, String linkId, int pageId, int componentId, RequestBody body) {
        // For example, pageId 0 calls updateSocialComponent(uid, linkId, componentId, body), while
        // pageId 7 calls updatePageSocialComponent(uid, 7, componentId, body).
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updateSocialComponent(uid, linkId, componentId, body);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updatePageSocialComponent(uid, pageId, componentId, body);
    }

    /**
     * There is no title parameter, so null is sent in its place. The third argument is fixed at 0
     * on both routes, and exactly 0 for pageId selects the home route.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type, String subtype) {
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createHomeComponent(uid, linkId, 0, type, subtype, null);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdatePageComponent(uid, pageId, 0, type, subtype, null);
    }

    /**
     * Same pageId split; linkId is not sent for page items.
     */
    @Override
    public Observable<BaseResponse> deleteSocialItem(String uid, String linkId, int pageId, int subItemId) {
        // Only exactly 0 picks the home route; a negative pageId takes the page route like any
        // other nonzero value.
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponentSubItem(uid, linkId, subItemId);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deletePageComponentSubItem(uid, pageId, subItemId);
    }

    /**
     * With pageId 0, both linkId and componentId are sent. For any other page, linkId is
     * ignored.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // componentId is sent unchanged on both routes; only the parent key changes, from linkId
        // to pageId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(uid, linkId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(uid, pageId, componentId);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; after that the model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
