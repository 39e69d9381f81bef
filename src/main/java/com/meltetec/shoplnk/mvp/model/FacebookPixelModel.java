/*
 * Sends a Facebook pixel update for a link through the CommonService Retrofit interface and
 * returns the Observable without subscribing. The injected Gson and Application fields are set
 * after construction and nulled in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.FacebookPixelContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FacebookPixelModel extends BaseModel implements FacebookPixelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FacebookPixelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * uid, linkId and pixel pass through in order, with no check here for null or empty values.
     */
    @Override
    public Observable<BaseResponse> updateFacebookPixel(String uid, String linkId, String pixel) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateFacebookPixel(uid, linkId, pixel);
    }

    /**
     * Runs the base teardown, then drops both injected references, so neither is usable
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
