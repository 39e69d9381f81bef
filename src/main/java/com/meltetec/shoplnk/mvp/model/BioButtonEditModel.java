package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.BioButtonEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Each edit call picks a home or page endpoint from a single int. A value of 0 always means home,
 * where linkId is the key.
 */
@ActivityScope
public class BioButtonEditModel extends BaseModel implements BioButtonEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BioButtonEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getQiNiuToken();
    }

    /**
     * pageId 0 sends the delete to the home endpoint under linkId. Any other value is passed as
     * the page key, and linkId is dropped.
     */
    @Override
    public Observable<BaseResponse> deleteSubButton(String uid, String linkId, int pageId, int subButtonId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponentSubItem(uid, linkId, subButtonId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponentSubItem(uid, pageId, subButtonId);
    }

    /**
     * pageId 0 creates the component on home under linkId. Any other pageId targets that page and
     * ignores linkId. The third service argument is always 0 on both paths.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String uid, String linkId, int pageId, int type, String subtype, String title) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createHomeComponent(uid, linkId, 0, type, subtype, title);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createOrUpdatePageComponent(uid, pageId, 0, type, subtype, title);
    }

    /**
     * Uses the same split as createComponent: pageId 0 updates the home button under linkId, and
     * other values update the button on that page. The other nine arguments pass through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<Map<String, ContentModel>>> updateButtonComponent(String uid, String linkId, int pageId, int buttonId, int componentId, int type, int subtype, String title, String url, String image, String formContent) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updateHomeButtonComponent(uid, linkId, buttonId, componentId, type, subtype, title, url, image, formContent);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updatePageButtonComponent(uid, pageId, buttonId, componentId, type, subtype, title, url, image, formContent);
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
