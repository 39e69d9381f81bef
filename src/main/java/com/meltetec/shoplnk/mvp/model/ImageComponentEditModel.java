/*
 * Does the network work for editing an image component, choosing between CommonService's home-page
 * and sub-page endpoints based on pageId. For create, delete and update, a pageId of exactly 0
 * goes to the home variant, which takes linkId. Any other pageId goes to the page variant, which
 * takes pageId and does not send linkId. The class also fetches a QiNiu token and related info.
 * Every call returns the service's Observable unchanged, and the injected Gson and Application are
 * cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ImageComponentEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.RelateInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ImageComponentEditModel extends BaseModel implements ImageComponentEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImageComponentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String userId, String linkId, int pageId, int componentId, int type, String subtype, String title) {
        // page 0 is the home page
        if (pageId == 0) {
            // Example: pageId 0 with linkId "L" calls createHomeComponent(userId, "L", ...), while
            // pageId 5 calls createOrUpdatePageComponent(userId, 5, ...) and linkId is dropped.
            // The test is only against 0, so a negative pageId also takes the page branch.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createHomeComponent(userId, linkId, componentId, type, subtype, title);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageComponent(userId, pageId, componentId, type, subtype, title);
        }
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String userId, String linkId, int pageId, int id) {
        // This uses the same split as createComponent, so the pageId given here must match the
        // page the component was created on, or the delete goes to the other endpoint.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(userId, linkId, id);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(userId, pageId, id);
        }
    }

    @Override
    public Observable<BaseResponse> updateImageComponent(String userId, String linkId, int pageId, int imageId, int componentId, String title, String desc, String image, String buttonText, String link, int linkType, String align) {
        // In both branches, imageId, componentId and the seven text and link arguments keep the
        // same order. The only difference is whether linkId or pageId follows userId. For example,
        // with pageId 3, linkId is not sent at all.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updateImageComponent(userId, linkId, imageId, componentId, title, desc, image, buttonText, link, linkType, align);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageImageComponent(userId, pageId, imageId, componentId, title, desc, image, buttonText, link, linkType, align);
        }
    }

    @Override
    public Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String userId, String relateId, int type) {
        // The second argument is always the literal 0 and there is no pageId parameter, so related
        // info is always requested with 0 in that slot, whichever page is being edited.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRelateInfo(userId, 0, relateId, type);
    }
}
