/*
 * Loads the channel history list for a user and deletes a channel by id, both through the shared
 * CommonService. Each method gets the service from the repository manager and returns its
 * Observable as is; the Gson and Application fields are injected after construction and cleared in
 * onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SaleChannelHistoryContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SaleChannelHistoryModel extends BaseModel implements SaleChannelHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SaleChannelHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, then the two injected references are dropped; any
        // code that read them afterwards would get null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The result maps string keys to lists of SaleChannelModel, taken from the server reply
     * without any reshaping here.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<SaleChannelModel>>>> getChannelList(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getChannelList(uid);
    }

    /**
     * Sends only the uid and channel id, unlike deleteSaleChannel in the edit model, which also
     * takes a page id.
     */
    @Override
    public Observable<BaseResponse> deleteChannel(String uid, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteChannel(uid, id);
    }
}
