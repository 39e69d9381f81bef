/*
 * Network gateway for the Mailchimp list screen. Each method fetches CommonService from the
 * injected repository manager and returns that service's Observable as it is, with no mapping and
 * no thread switching. Subscribing, scheduling and error handling are therefore left to the
 * presenter.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.MailChimpListEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.MailchimpModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The user's Mailchimp audiences and the sites linked to them: reload, refresh from Mailchimp and
 * unlink.
 */
@ActivityScope
public class MailChimpListEditModel extends BaseModel implements MailChimpListEditContract.Model {
    /**
     * Dagger fills this by field injection after the constructor runs, and onDestroy sets it to
     * null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this constructor, and the base class keeps the manager as mRepositoryManager,
     * which every request method reads.
     */
    @Inject
    public MailChimpListEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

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

    /**
     * Sends uid, id, linkId and listId in that order, and the response carries no typed payload.
     */
    @Override
    public Observable<BaseResponse> disconnectLink(String uid, int id, String linkId, String listId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).disconnectLink(uid, id, linkId, listId);
    }

    /**
     * Returns the same type as getMailchimpInfo, so the caller can handle a refresh and a plain
     * reload the same way.
     */
    @Override
    public Observable<BaseResponse<MailchimpModel>> refreshMailchimpList(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).refreshMailchimpList(uid);
    }
}
