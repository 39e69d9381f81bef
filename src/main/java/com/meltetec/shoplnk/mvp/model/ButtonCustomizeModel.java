package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ButtonCustomizeContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for button styling. It gets CommonService from the repository manager on
 * each call.
 */
@ActivityScope
public class ButtonCustomizeModel extends BaseModel implements ButtonCustomizeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public ButtonCustomizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The page-scoped endpoint receives pageId but no linkId. With pageId 0 the linkId is sent and
     * pageId is not. componentId and body go to both.
     */
    @Override
    public Observable<BaseResponse> applyButtonTheme(String userId, String linkId, int pageId, int componentId, RequestBody body) {
        // pageId 0 uses the linkId-based component endpoint, any other page the page-scoped one
        return pageId == 0 ? mRepositoryManager.obtainRetrofitService(CommonService.class).customizeButtonComponent(userId, linkId, componentId, body) :
                mRepositoryManager.obtainRetrofitService(CommonService.class).customizePageButtonComponent(userId, pageId, componentId, body);
    }
}
