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
 * where groupId is the key.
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
     * pageType 0 sends the delete to the home endpoint under groupId. Any other value is passed as
     * the page key, and groupId is dropped.
     */
    @Override
    public Observable<BaseResponse> deleteSubButton(String shopId, String groupId, int pageType, int subButtonId) {
        if (pageType == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponentSubItem(shopId, groupId, subButtonId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponentSubItem(shopId, pageType, subButtonId);
    }

    /**
     * pageId 0 creates the component on home under groupId. Any other pageId targets that page and
     * ignores groupId. The third service argument is always 0 on both paths.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String shopId, String groupId, int pageId, int type, String items, String linkType) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createHomeComponent(shopId, groupId, 0, type, items, linkType);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createOrUpdatePageComponent(shopId, pageId, 0, type, items, linkType);
    }

    /**
     * Uses the same split as createComponent: pageId 0 updates the home button under groupId, and
     * other values update the button on that page. The other nine arguments pass through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<Map<String, ContentModel>>> updateButtonComponent(String shopId, String groupId, int pageId, int componentId, int id, int colSize, int status, String title, String url, String showTitle, String linkType) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updateHomeButtonComponent(shopId, groupId, componentId, id, colSize, status, title, url, showTitle, linkType);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updatePageButtonComponent(shopId, pageId, componentId, id, colSize, status, title, url, showTitle, linkType);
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
