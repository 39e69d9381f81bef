/*
 * Gives the IG account management screen three CommonService calls: exchange a code for an access
 * token, extend a token, and read a user profile. The code exchange tags its request
 * "newauth.settings", which separates it from the feed screen's "newauth.feed" on the same
 * endpoint. Each method returns the service's Observable unchanged. Gson and Application are
 * injected after construction and set to null in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.InsManageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InsManageModel extends BaseModel implements InsManageContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public InsManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<IgUserModel>> getIGAccessToken(String uid, String ops, String code) {
        // Apart from this tag, the call matches IgFeedListModel.getIGAccessToken argument for
        // argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIGAccessToken(uid, ops, code, "newauth.settings");
    }

    /**
     * accessToken and the other values come from the caller and are not checked here.
     */
    @Override
    public Observable<BaseResponse<IgUserModel>> getLongLivedAccessToken(String uid, String platform, String ops, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLongLivedAccessToken(uid, platform, ops, accessToken);
    }

    @Override
    public Observable<IgUserModel> getInsUserProfile(String igUserId, String fields, String accessToken) {
        // This returns a bare IgUserModel rather than a BaseResponse, so the caller works with the
        // profile object directly.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInsUserProfile(igUserId, fields, accessToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
