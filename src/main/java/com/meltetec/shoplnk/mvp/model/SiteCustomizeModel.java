/*
 * Activity-scoped model for customizing a site. It loads link details, reorders components for a
 * whole link or for one page, updates the site cover with a title and description, and submits an
 * account check. Each call obtains the CommonService Retrofit interface from the repository
 * manager and returns its Observable directly. Gson and Application are field-injected and cleared
 * in onDestroy.
 */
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
    public Observable<BaseResponse<LinkDetailModel>> getLinkDetail(String uid, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLinkDetail(uid, linkId);
    }

    @Override
    public Observable<BaseResponse> orderComponents(String uid,String linkId,int pageId, RequestBody body) {
        // With pageId equal to 0 the linkId-based endpoint is used. Any other value, negatives
        // included, goes to orderPageComponents as its key, and linkId is not sent. For example,
        // pageId=7 calls orderPageComponents(uid, 7, body).
        if (pageId==0){
            return mRepositoryManager.obtainRetrofitService(CommonService.class).orderComponents(uid,linkId, body);
        }

        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPageComponents(uid,pageId, body);
    }

    @Override
    public Observable<BaseResponse> updateSiteCover(String uid, String linkId, String cover,String title,String desc) {
        // cover, title and desc are passed through unchecked after uid and linkId.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateSiteCover(uid,linkId,cover,title,desc);
    }

    @Override
    public Observable<BaseResponse> checkAccount(String uid, String op, String relate, String reason, int rank) {

        // The device id from DeviceUtils.getUniqueDeviceId() is read on each call and appended as
        // the last argument, so callers never supply it. op, relate, reason and rank pass through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAccount(uid, op, relate, reason, rank, DeviceUtils.getUniqueDeviceId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the activity-scoped model releases these references.
        this.mGson = null;
        this.mApplication = null;
    }
}
