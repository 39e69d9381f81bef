/*
 * Model for the post list screen that forwards four network calls to CommonService: fetching a
 * QiNiu token, updating galleries, and the connectFb and connectFbPage requests. Each call takes a
 * Retrofit service from the repository manager and returns that service's Observable without
 * caching or transforming it, so presenters subscribe to the result themselves. Gson and
 * Application arrive by field injection and are dropped in onDestroy.
 */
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
        // The contract method is named getQiNiuToken, but it delegates to the service's
        // getMultiQiNiuToken; the result is a BaseResponse typed with QiNiuModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMultiQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(String uid, String linkId, int pid, String from, RequestBody requestBody) {
        // All five arguments pass through in the same order, and the reply maps string keys to
        // lists of ContentModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateGalleries(uid, linkId, pid, from, requestBody);
    }

    @Override
    public Observable<BaseResponse> connectFb(String uid, String fbUserId, String fbUserName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectFb(uid, fbUserId, fbUserName);
    }

    @Override
    public Observable<BaseResponse> connectFbPage(String uid, String fbUserId, String fbUserName, String fbPageId, String fbPageName) {
        // Takes the same three user arguments as connectFb plus fbPageId and fbPageName, and
        // passes all five on unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectFbPage(uid, fbUserId, fbUserName, fbPageId, fbPageName);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both injected fields are nulled, so later calls that
        // rely on them would find null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
