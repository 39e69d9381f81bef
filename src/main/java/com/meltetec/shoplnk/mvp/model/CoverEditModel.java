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

/**
 * Network model for cover and banner editing. Each method obtains CommonService from the
 * repository manager per call and returns its Observable.
 */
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

    @Override
    public Observable<BaseResponse> editCover(String account, String title, String image, String bodyColor, String buttonColor, String buttonFontColor, String pageBackground, String pageBackgroundImage, int buttonWidth, int buttonHeight, int imageRadius, int status) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editCover(account, title, image, bodyColor, buttonColor, buttonFontColor, pageBackground, pageBackgroundImage, buttonWidth, buttonHeight, imageRadius, status);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> createOrUpdateBannerComponent(String account, String token, int pageId, int componentId, int isNotification, String notificationTitle, String notificationContent, String coverImage, int coverImageType, String link, String color, String buttonText, String buttonColor, int type, String componentJson) {
        // A pageId of 0 selects the home-level endpoint, which takes the token. Any other pageId
        // selects the page endpoint, which takes pageId instead and does not send the token.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdateBannerComponent(account, token, componentId, isNotification, notificationTitle, notificationContent, coverImage, coverImageType, link, color, buttonText, buttonColor, type, componentJson);
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageBannerComponent(account, pageId, componentId, isNotification, notificationTitle, notificationContent, coverImage, coverImageType, link, color, buttonText, buttonColor, type, componentJson);
        }
    }

    @Override
    public Observable<BaseResponse<Map<String, RelateInfo>>> getRelateInfo(String account, String token, int componentId) {
        // The second argument is always 0 here, and callers of this method cannot choose it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRelateInfo(account, 0, token, componentId);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String account, String token, int pageId, int componentId) {
        // Same split as for banners: pageId 0 deletes through the home endpoint with the token,
        // and any other value deletes through the page endpoint without it.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(account, token, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(account, pageId, componentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
