/*
 * updateShopInfo forwards the user id, language code, currency and currency symbol unchanged to
 * CommonService. It returns an Observable of a response that carries a UserModel. Gson and
 * Application arrive by field injection after the constructor and are dropped in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.StoreInfoContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StoreInfoModel extends BaseModel implements StoreInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on both fields are null, so any later call that uses them would fail with a
        // NullPointerException.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserModel>> updateShopInfo(String uid, String langCode, String currency, String currencySymbol) {
        // All four arguments are Strings passed by position, so this order alone matches them to
        // CommonService's parameters, and a swap would still compile.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateShopInfo(uid, langCode, currency, currencySymbol);
    }
}
