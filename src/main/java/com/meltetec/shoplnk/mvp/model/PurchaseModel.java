/*
 * Model annotated with ActivityScope that gets the CommonService Retrofit interface from the
 * repository manager on each call. It forwards payment verification and token refresh requests to
 * that service and returns the service's Observables unchanged. Gson and Application are injected
 * fields that onDestroy clears.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.PurchaseContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PurchaseModel extends BaseModel implements PurchaseContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PurchaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> backendVerifyPayment(String token, String productId, String orderId, String packageName, int subscribeId, int platform) {
        // Forwards token, productId, orderId, packageName and subscribeId in the order received.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).backendVerifyPayment(token, productId, orderId, packageName, subscribeId, 0);
    }

    @Override
    public Observable<BaseResponse<UserModel>> refreshToken(String refreshToken) {
        // Passes refreshToken straight through; the response body type is UserModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).refreshToken(refreshToken);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before both injected fields are nulled, so code reading mGson or
        // mApplication afterwards gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
