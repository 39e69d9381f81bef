/*
 * Carries the product-edit screen's server calls. Each method asks the repository manager for
 * CommonService and forwards its arguments unchanged, returning the Observable for the caller to
 * subscribe to. The content, tab, ordering and delete calls reach the same CommonService endpoints
 * that HomeVideoEditModel uses, so a change to those service signatures affects both models. Gson
 * and Application are field-injected and set to null in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeProductEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class HomeProductEditModel extends BaseModel implements HomeProductEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeProductEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> editProductContent(String userId, String linkId, int id, int state, String title, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editContent(userId, linkId, id, state, title, type);
    }

    /**
     * imageType is an Integer and passes through as given, including null.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> editProductTab(String userId, String linkId, int id, String title, String image, Integer imageType, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editTab(userId, linkId, id, title, image, imageType, type);
    }

    @Override
    public Observable<BaseResponse> orderSubContent(String userId, String linkId, String sub, int pid, String from, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderSubContent(userId, linkId, sub, pid, from, body);
    }

    /**
     * Removes one sub-item through deleteSubContent using from, with id passed straight through.
     * deleteContent below removes by id instead.
     */
    @Override
    public Observable<BaseResponse> deleteProduct(String userId, String linkId, int id, String from) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteSubContent(userId, linkId, id, from);
    }

    /**
     * Returns a plain BaseResponse with no typed payload, like orderSubContent and deleteProduct.
     */
    @Override
    public Observable<BaseResponse> deleteContent(String userId, String linkId, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteContent(userId, linkId, id);
    }
}
