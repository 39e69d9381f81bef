/*
 * Sends login and user-info requests through CommonService for the login screen. The
 * account-and-password, googleLogin and facebookLogin paths each add the app's version name and a
 * device id, both read through the utilcode library at call time. The two token-based paths also
 * send a fixed tag, "gl" or "fb". getUserInfo loads a user by uid alone. Gson and Application are
 * field-injected and set to null in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.LoginContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserModel>> login(String account, String password) {
        // The version name and device id are read again on every call rather than stored. The
        // argument order (version, account, password, device id) has to match
        // CommonService.login's parameters.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(
                AppUtils.getAppVersionName(), account, password, DeviceUtils.getUniqueDeviceId());
    }

    @Override
    public Observable<BaseResponse<UserModel>> googleLogin(String idToken, String os) {
        // Both token-based requests have the same shape: tag, version name, token, os, device id.
        // They differ only in the tag, "gl" here and "fb" in facebookLogin, and in which token is
        // passed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).googleLogin(
                "gl", AppUtils.getAppVersionName(), idToken, os, DeviceUtils.getUniqueDeviceId());
    }

    @Override
    public Observable<BaseResponse<UserModel>> facebookLogin(String accessToken, String os) {
        // The os value comes from the caller and is sent unchanged, just as it is in googleLogin.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).facebookLogin(
                "fb", AppUtils.getAppVersionName(), accessToken, os, DeviceUtils.getUniqueDeviceId());
    }

    /**
     * Sends only the uid, with no version name or device id.
     */
    @Override
    public Observable<BaseResponse<UserModel>> getUserInfo(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo(uid);
    }


    @Override
    public void onDestroy() {
        // The base class's teardown runs first, and then the injected references are released. A
        // model is not re-injected after this, so mGson and mApplication stay null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
