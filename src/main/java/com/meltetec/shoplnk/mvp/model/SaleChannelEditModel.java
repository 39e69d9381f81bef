/*
 * Passes sale channel edits for a product to the server: it replaces a product's channels from a
 * request body, fetches a token wrapped in QiNiuModel, and deletes one channel of a product. Each
 * method looks up CommonService through the repository manager and hands back its Observable
 * unchanged, so subscribing, threading and error handling rest with the caller.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SaleChannelEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SaleChannelEditModel extends BaseModel implements SaleChannelEditContract.Model {
    /**
     * Set by field injection after the constructor returns, so still null inside it; onDestroy
     * clears it again.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SaleChannelEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The reply maps string keys to channel lists; the request body is sent exactly as the caller
     * built it, with no checks here.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<SaleChannelModel>>>> updateSaleChannel(String uid, int productId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .updateSaleChannel(uid, productId, requestBody);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> deleteSaleChannel(String uid, int productId, int channelId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteSaleChannel(uid, productId, channelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
