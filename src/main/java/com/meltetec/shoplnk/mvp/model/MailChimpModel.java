/*
 * Network gateway for the Mailchimp connect screen. Every method asks the repository manager for
 * CommonService and returns that call's Observable untouched, so the caller chooses threads and
 * handles errors. The plain lookup and both connect paths, by OAuth code and by API key, all
 * answer with the same MailchimpModel type.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.MailChimpContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Mailchimp connection of the user: lookup, connect by API key or OAuth code, and revocation. Each
 * argument goes to the service in the order given.
 */
@ActivityScope
public class MailChimpModel extends BaseModel implements MailChimpContract.Model {
    /**
     * Injected by field after construction, and cleared in onDestroy together with mApplication.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MailChimpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the two injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MailchimpModel>> getMailchimpInfo(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMailchimpInfo(uid);
    }

    @Override
    public Observable<BaseResponse<MailchimpModel>> getMailchimpInfoByCode(String uid, String ops, String code) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMailchimpInfoByCode(uid, ops, code);
    }

    /**
     * Yields an untyped BaseResponse, so the caller learns the outcome but gets no MailchimpModel
     * back.
     */
    @Override
    public Observable<BaseResponse> revokeAuthMailchimp(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).revokeAuthMailchimp(uid);
    }

    /**
     * Puts ops in the same middle position as getMailchimpInfoByCode does, with the API key last
     * in place of the code.
     */
    @Override
    public Observable<BaseResponse<MailchimpModel>> authMailchimp(String uid, String ops, String apiKey) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).authMailchimp(uid, ops, apiKey);
    }
}
