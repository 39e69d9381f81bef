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
     * receives linkId; the page call receives pageId in its place.
     */
    @Override
    public Observable<BaseResponse> createOrUpdateProfileComponent(String uid, String linkId, int pageId, int profileComponentId, int type, String subtype, String title, String desc, String image) {
        // page key 0 targets the home page, any other value a separate page
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdateProfileComponent(uid, linkId, profileComponentId, type, subtype, title, desc, image, "center");
        } else {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrUpdatePageProfileComponent(uid, pageId, profileComponentId, type, subtype, title, desc, image, "center");

        }

    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * Follows the same pageId rule as createOrUpdateProfileComponent: 0 goes to the home-page
     * delete, any other value to that page's delete. Keep the two methods in step.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int profileComponentId) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, linkId, profileComponentId);
        }
        // Any nonzero pageId, including negative values, falls through to the page delete.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, profileComponentId);
    }
}
