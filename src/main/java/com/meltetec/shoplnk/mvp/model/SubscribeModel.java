/*
 * getSubsList forwards userId, linkId, op and page to CommonService.getFormList to fetch form
 * entries page by page. markMsgAsRead forwards a user id and a subscription id. Both return the
 * service's Observable unchanged. Gson and Application are injected after construction and set to
 * null in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SubscribeContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SubscribeModel extends BaseModel implements SubscribeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubscribeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FormsWrapper>> getSubsList(String userId, String linkId, String op, int page) {
        // The service method is getFormList, not a method named after this one, and its result is
        // wrapped as a FormsWrapper.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFormList(userId, linkId, op, page);
    }

    @Override
    public Observable<BaseResponse> markMsgAsRead(String userId, int subsId) {
        // The result is a raw BaseResponse, so the caller gets back no typed payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).markMsgAsRead(userId, subsId);
    }
}
