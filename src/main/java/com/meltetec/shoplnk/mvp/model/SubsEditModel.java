/*
 * Model for editing a subscription component. editSubs, createSubsContent and deleteContent each
 * forward their arguments unchanged to the CommonService method of the same name, on the Retrofit
 * service fetched from the repository manager, and return that Observable. editSubs and
 * deleteContent return a raw BaseResponse with no typed payload, while createSubsContent returns
 * one that carries a ComponentModel. Gson and Application are set after construction and cleared
 * in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SubsEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SubsEditModel extends BaseModel implements SubsEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubsEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> editSubs(String userId, String linkId, int componentId, String title,
                                             String emailPlaceholder, String buttonText, String thanksText, String namePlaceholder) {
        // The five text parameters after componentId are all Strings passed by position, so their
        // order here must match CommonService.editSubs exactly. Reordering them would compile
        // without any error.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editSubs(userId, linkId, componentId, title, emailPlaceholder, buttonText, thanksText, namePlaceholder);
    }

    /**
     * id and type are both ints, so a swap would not be caught by the compiler.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> createSubsContent(String userId, String linkId, int id, String title, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createSubsContent(userId, linkId, id, title, type);
    }

    /**
     * linkId is passed in the second position; the arguments go through unchanged.
     */
    @Override
    public Observable<BaseResponse> deleteContent(String userId, String linkId, int componentId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteContent(userId, linkId, componentId);
    }
}
