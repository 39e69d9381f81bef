package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.VideoEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.TiktokResp;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for the video component editor. It looks up Vimeo and TikTok metadata, fetches a QiNiu
 * token, and saves or deletes the video component.
 */
@ActivityScope
public class VideoEditModel extends BaseModel implements VideoEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VimeoModel> getVimeoResp(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVimeoResp(url);
    }

    @Override
    public Observable<TiktokResp> getTiktokResp(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTiktokResp(url);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> createOrUpdateVideoComponent(String shopId, String pageIdentify, int type, int componentId, int pid, int sort, String originPageUrl, String originImageUrl, String title, String videoId, String width, String height, String source, String thumbnailUrl) {
        // Only type 0 goes to the home component endpoint, keyed by pageIdentify. Any other type
        // goes to the page endpoint, which gets type instead and never sees pageIdentify.
        if (type == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdateVideoComponent(shopId, pageIdentify, componentId, pid, sort, originPageUrl, originImageUrl, title, videoId, width, height, source, thumbnailUrl);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createOrUpdatePageVideoComponent(shopId, type, componentId, sort, originPageUrl, originImageUrl, title, videoId, width, height, source, thumbnailUrl);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String shopId, String pageIdentify, int type, int componentId) {
        // This follows the same split as createOrUpdateVideoComponent. Type 0 deletes a home
        // component by pageIdentify, and any other value deletes from the page selected by type.
        if (type == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(shopId, pageIdentify, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(shopId, type, componentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here both fields are null, and any later use throws a NullPointerException.
        this.mGson = null;
        this.mApplication = null;
    }
}
