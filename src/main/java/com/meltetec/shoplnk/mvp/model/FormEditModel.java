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

    @Override
    public Observable<BaseResponse<Map<String, ContentModel>>> updateFormButton(String token, String userId, int componentId, int pageId,
                                                                                int position, int form_id, String name, String url, String subject_id, String button_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateHomeButtonComponent(token, userId, componentId, pageId, position, form_id, name, url, subject_id, button_id);
    }

    @Override
    public Observable<BaseResponse> createOrUpdateFormComponent(String token, String userId, int pageId, int componentId, RequestBody body) {
        // A pageId of 0 selects the home endpoint keyed by userId. Any other value, including a
        // negative one, goes to the page endpoint, and userId is not sent.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdateFormComponent(token, userId, componentId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageFormComponent(token, pageId, componentId, body);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String token, String siteId, int pageId, int componentId) {
        // Same routing rule: 0 targets the home component under siteId. Otherwise the page id
        // takes the place of siteId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(token, siteId, componentId);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(token, pageId, componentId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
