package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProfileComponentEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProfileComponentEditModel extends BaseModel implements ProfileComponentEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProfileComponentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both branches send the same fixed "center" as the last argument. Only the home-page call
     * receives componentKey; the page call receives pageKey in its place.
     */
    @Override
    public Observable<BaseResponse> createOrUpdateProfileComponent(String token, String componentKey, int pageKey, int profileComponentId, int profileComponentSortOrder, String label, String source, String remark, String iconBase64) {
        // page key 0 targets the home page, any other value a separate page
        if (pageKey == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdateProfileComponent(token, componentKey, profileComponentId, profileComponentSortOrder, label, source, remark, iconBase64, "center");
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageProfileComponent(token, pageKey, profileComponentId, profileComponentSortOrder, label, source, remark, iconBase64, "center");

        }

    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * Follows the same pageKey rule as createOrUpdateProfileComponent: 0 goes to the home-page
     * delete, any other value to that page's delete. Keep the two methods in step.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String token, String componentKey, int pageKey, int profileComponentId) {
        if (pageKey == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(token, componentKey, profileComponentId);
        }
        // Any nonzero pageKey, including negative values, falls through to the page delete.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(token, pageKey, profileComponentId);
    }
}
