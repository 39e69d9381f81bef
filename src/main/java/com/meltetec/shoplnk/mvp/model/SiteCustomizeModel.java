package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SiteCustomizeContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for site customisation. A single instance lasts as long as the activity's
 * component.
 */
@ActivityScope
public class SiteCustomizeModel extends BaseModel implements SiteCustomizeContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SiteCustomizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String authorization, String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLinkDetail(authorization, id);
    }

    @Override
    public Observable<BaseResponse> orderComponents(String authorization,String appId,int multi, RequestBody body) {
        // With multi equal to 0 the appId-based endpoint is used. Any other value, negatives
        // included, goes to orderPageComponents as its key, and appId is not sent. For example,
        // multi=7 calls orderPageComponents(authorization, 7, body).
        if (multi==0){
            return mRepositoryManager.obtainRetrofitService(CommonService.class).orderComponents(authorization,appId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageComponents(authorization,multi, body);
    }

    @Override
    public Observable<BaseResponse> updateSiteCover(String authorization, String backgroundType, String backgroundValue,String enterAnim,String extent) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateSiteCover(authorization,backgroundType,backgroundValue,enterAnim,extent);
    }

    @Override
    public Observable<BaseResponse> checkAccount(String username, String password, String emailCode, String captcha, int action) {

        // The device id is added here, so callers never supply it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAccount(username, password, emailCode, captcha, action, DeviceUtils.getUniqueDeviceId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
