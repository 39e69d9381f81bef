/*
 * Fragment-scoped data access for a link's tabs: it orders, deletes, adds or edits tabs, reads
 * link details and fetches a QiNiuModel token. Each method obtains the CommonService Retrofit
 * interface from the repository manager and returns that call's Observable untouched. Gson and
 * Application are field-injected and cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ShopTabContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class ShopTabModel extends BaseModel implements ShopTabContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> orderTab(String uid, String linkId, RequestBody body) {
        // The caller builds the request body, and it is forwarded without inspection.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderTab(uid, linkId, body);
    }

    @Override
    public Observable<BaseResponse> deleteTab(String uid, String linkId, int tabId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteTab(uid, linkId, tabId);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        // Takes no user or link argument, so the request depends only on the service call itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> addTab(String uid, String linkId, int tabId, String title, String image, Integer imageType, int type) {
        // addTab maps to editTab. tabId, title, image, imageType and type go through in that
        // order, and a null imageType is passed on because it is a boxed Integer.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editTab(uid, linkId, tabId, title, image, imageType, type);
    }

    @Override
    public Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
