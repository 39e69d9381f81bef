/*
 * Model annotated with ActivityScope for sign-up and sign-in. Each method fetches the
 * CommonService Retrofit interface from the repository manager and returns the service's
 * Observable. It covers email registration, verification-code mail, Google and Facebook login, and
 * user lookup. The two social logins also attach the app's version name and a device id, both read
 * at call time. Gson and Application are injected and cleared on destroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.RegisterContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserModel>> register(String email, String password, String verifyCode) {
        // The caller's three values go through unchanged, followed by the fixed platform string
        // "Android".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).register(email, password, verifyCode, "Android");
    }

    @Override
    public Observable<BaseResponse<UserModel>> googleLogin(String idToken, String os) {
        // Version name and device id come from the utilcode helpers on every call and are not
        // cached.
        String version = AppUtils.getAppVersionName();
        String deviceId = DeviceUtils.getUniqueDeviceId();
        // The fixed "gl" tag leads the argument list, followed by the version, the Google ID
        // token, the caller's os string and the device id. facebookLogin below uses the same order
        // with "fb" and the access token.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).googleLogin("gl", version, idToken, os, deviceId);
    }

    @Override
    public Observable<BaseResponse<UserModel>> facebookLogin(String accessToken, String os) {
        String version = AppUtils.getAppVersionName();
        String deviceId = DeviceUtils.getUniqueDeviceId();
        return mRepositoryManager.obtainRetrofitService(CommonService.class).facebookLogin("fb", version, accessToken, os, deviceId);
    }

    @Override
    public Observable<BaseResponse<UserModel>> getUserInfo(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo(uid);
    }

    @Override
    public Observable<BaseResponse> sendEmailVerifyCode(String email) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendEmailVerifyCode(email);
    }
}
