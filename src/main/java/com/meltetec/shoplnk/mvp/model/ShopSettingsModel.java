/*
 * Activity-scoped model for shop settings. updateShopInfo sends a user's language code, currency
 * and currency symbol through CommonService and returns the call's Observable carrying a
 * UserModel. Gson and Application are field-injected after construction and dropped in onDestroy
 * once the base cleanup has run.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ShopSettingsContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShopSettingsModel extends BaseModel implements ShopSettingsContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserModel>> updateShopInfo(String uid, String langCode, String currency, String currencySymbol) {
        // The four strings are passed on unchecked, so null or empty values reach the service as
        // given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateShopInfo(uid, langCode, currency, currencySymbol);
    }
}
