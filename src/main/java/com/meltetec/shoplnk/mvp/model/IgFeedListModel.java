/*
 * Runs the IG feed list screen's network calls through CommonService. These read a user's media in
 * pages, exchange a code for an access token, extend a token, read a profile, fetch a QiNiu token,
 * save items into galleries and connect an IG account to the user. Every method gets the service
 * from the repository manager and returns its Observable unchanged, so threading, errors and
 * retries are left to the subscriber. The injected Gson and Application are set to null in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.IgFeedListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;
import com.meltetec.shoplnk.mvp.model.entity.IgFeedResp;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class IgFeedListModel extends BaseModel implements IgFeedListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IgFeedListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<IgFeedResp> getIgFeedList(String igUserId, String accessToken, String fields, String limit, String after) {
        // This response is not wrapped in BaseResponse, so the caller receives the IgFeedResp
        // object itself. limit and after are passed as strings exactly as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIgUserMedia(igUserId, accessToken, fields, limit, after);
    }

    @Override
    public Observable<BaseResponse<IgUserModel>> getIGAccessToken(String uid, String ops, String code) {
        // The fixed fourth argument "newauth.feed" is the only thing that sets this request apart
        // from InsManageModel's call to the same endpoint, which sends "newauth.settings" instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIGAccessToken(uid, ops, code, "newauth.feed");
    }

    @Override
    public Observable<BaseResponse<IgUserModel>> getLongLivedAccessToken(String uid, String platform, String ops, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLongLivedAccessToken(uid, platform, ops, accessToken);
    }

    @Override
    public Observable<IgUserModel> getInsUserProfile(String igUserId, String fields, String accessToken) {
        // Like the feed call, this returns a bare IgUserModel rather than a BaseResponse, so there
        // is no wrapper to unpack.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInsUserProfile(igUserId, fields, accessToken);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        // This calls getMultiQiNiuToken, not the getQiNiuToken endpoint that
        // ImageComponentEditModel uses, even though both return BaseResponse<QiNiuModel>.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMultiQiNiuToken();
    }

    /**
     * pid and requestBody are forwarded unchanged. The response maps String keys to lists of
     * ContentModel.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<ContentModel>>>> updateGalleries(String userId, String linkId, int pid, String from, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateGalleries(userId, linkId, pid, from, requestBody);
    }

    @Override
    public Observable<BaseResponse> connectIg(String userId, String igUserId, String igUsername) {
        // The result is typed as a raw BaseResponse with no payload type, so the caller cannot
        // read a typed body from it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectIg(userId, igUserId, igUsername);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
