/*
 * Fragment-scoped data layer for contact messages. getContactList pages through form entries for a
 * link, and markMsgAsRead flags one message; each is a direct call on CommonService obtained from
 * the inherited repository manager.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ContactContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormsWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ContactModel extends BaseModel implements ContactContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContactModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FormsWrapper>> getContactList(String uid, String linkId, String op, int page) {
        // The contract's contact list is served by the service's getFormList. op is passed through
        // untouched, and this model does not interpret it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFormList(uid, linkId, op, page);
    }

    @Override
    public Observable<BaseResponse> markMsgAsRead(String uid, int msg_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).markMsgAsRead(uid, msg_id);
    }
}
