package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PostListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * PostList 的 Model 层，用于提供数据
 */
@ActivityScope
public class PostListModel extends BaseModel implements PostListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMultiQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(String bioLnkId, String type, int linkId, String uid, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateGalleries(bioLnkId, type, linkId, uid, requestBody);
    }

    @Override
    public Observable<BaseResponse> connectFb(String bioLnkId, String uid, String longLivedToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectFb(bioLnkId, uid, longLivedToken);
    }

    @Override
    public Observable<BaseResponse> connectFbPage(String bioLnkId, String pageId, String pageName, String pageToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectFbPage(bioLnkId, pageId, pageName, pageToken, uid);
    }


    /**
     * Nulls the injected fields after the base cleanup; later calls see null mGson and
     * mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
