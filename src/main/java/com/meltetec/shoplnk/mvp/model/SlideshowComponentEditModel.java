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

/**
 * Activity-scoped model for editing slideshow components. A pageId of 0 selects the home
 * endpoints, and any other value selects the page endpoints.
 */
@ActivityScope
public class SlideshowComponentEditModel extends BaseModel implements SlideshowComponentEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SlideshowComponentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The injected references are dropped after the base cleanup, so later reads see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With pageId 0, componentId is sent to the home slide endpoint. Otherwise pageId replaces it
     * and componentId is not sent. The position and total are passed through unchanged.
     */
    @Override
    public Observable<BaseResponse<Map<String, ContentModel>>> updateSlide(String shopId, String componentId, int pageId, int subItemId, int subItemPosition, int totalSubItems, String url, String imgKey, String thumbKey) {
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updateSlideComponent(shopId, componentId, subItemId, subItemPosition, totalSubItems, url, imgKey, thumbKey);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .updatePageSlideComponent(shopId, pageId, subItemId, subItemPosition, totalSubItems, url, imgKey, thumbKey);
    }

    /**
     * The third argument is always 0 here. Both branches pass layout and platform through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createComponent(String shopId, String componentId, int pageId, int categoryId, String layout, String platform) {
        if (pageId == 0)
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createHomeComponent(shopId, componentId, 0, categoryId, layout, platform);
        else
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdatePageComponent(shopId, pageId, 0, categoryId, layout, platform);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * originUrl is passed through unchanged. Unlike the other calls, this response is not wrapped
     * in BaseResponse.
     */
    @Override
    public Observable<VimeoModel> getVimeoResp(String originUrl) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVimeoResp(originUrl);
    }

    /**
     * This method takes no pageId and always uses the home-component endpoint.
     */
    @Override
    public Observable<BaseResponse> deleteSlide(String shopId, String componentId, int subId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteHomeComponentSubItem(shopId, componentId, subId);
    }
}
