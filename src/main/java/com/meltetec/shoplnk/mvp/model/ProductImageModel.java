/*
 * Supplies the upload token for product images: getQiNiuToken fetches the CommonService Retrofit
 * interface from the repository manager on each call and returns its token request as an
 * Observable, leaving subscription and threading to the caller. Gson and Application are set on
 * the fields after construction and cleared again in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductImageContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProductImageModel extends BaseModel implements ProductImageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductImageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class's onDestroy runs first, then the injected references are dropped, so any
        // read of mGson or mApplication after this point sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }
}
