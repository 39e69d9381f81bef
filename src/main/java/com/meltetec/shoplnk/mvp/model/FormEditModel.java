/*
 * Activity-scoped model that turns form-editing requests into CommonService calls obtained from
 * the repository manager and returns each call's Observable unchanged. The methods that take a
 * pageId route on it, with 0 selecting the home-level endpoint and any other value the page-level
 * one. The button update does no routing. The injected Gson and Application are released in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.FormEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FormEditModel extends BaseModel implements FormEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FormEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All ten arguments are passed in order to the home button component endpoint, with no routing
     * on buttonId, componentId or any page value. The response maps string keys to ContentModel.
     */
    @Override
    public Observable<BaseResponse<Map<String, ContentModel>>> updateFormButton(String uid, String linkId, int buttonId, int componentId,
                                                                                int type, int subtype, String title, String link, String image, String formContent) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateHomeButtonComponent(uid, linkId, buttonId, componentId, type, subtype, title, link, image, formContent);
    }

    @Override
    public Observable<BaseResponse> createOrUpdateFormComponent(String uid, String linkId, int pageId, int componentId, RequestBody body) {
        // A pageId of 0 selects the home endpoint keyed by linkId. Any other value, including a
        // negative one, goes to the page endpoint, and linkId is not sent.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdateFormComponent(uid, linkId, componentId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageFormComponent(uid, pageId, componentId, body);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String siteId, int pageId, int componentId) {
        // Same split as the form call. With pageId 0 the component is removed under siteId;
        // otherwise it is removed under pageId and siteId is not sent. For example, pageId 5 with
        // componentId 9 calls deletePageComponent(uid, 5, 9).
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, siteId, componentId);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the model no longer holds Gson or the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
