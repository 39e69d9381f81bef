/*
 * Activity-scoped model for a site's form messages: it fetches one page of messages and marks a
 * single message as read. Each call obtains CommonService from the repository manager and returns
 * the call's Observable untouched. The injected Gson and Application are released in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.FormMsgListContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FormMsgListModel extends BaseModel implements FormMsgListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FormMsgListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FormsWrapper>> getSiteFormMessages(String uid, String siteId, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSiteFormMessages(uid, siteId, page);
    }

    @Override
    public Observable<BaseResponse> markMsgAsRead(String uid, int msgId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).markMsgAsRead(uid, msgId);
    }

}
