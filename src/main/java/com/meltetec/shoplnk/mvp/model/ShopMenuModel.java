package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ShopMenuContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Network model for the shop menu screen, one per fragment scope. Every call goes straight to
 * CommonService and nothing is cached here.
 */
@FragmentScope
public class ShopMenuModel extends BaseModel implements ShopMenuContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopMenuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> orderMenu(String authorization, String appId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderTab(authorization, appId, body);
    }

    @Override
    public Observable<BaseResponse> deleteMenu(String authorization, String appId, int tabIndex) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteTab(authorization, appId, tabIndex);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> addMenu(String shopId, String authorization, int index, String name, String reference, Integer componentId,int isVisit) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editTab(shopId, authorization, index, name, reference, componentId,isVisit);
    }

    @Override
    public Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String authorization, String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLinkDetail(authorization, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
