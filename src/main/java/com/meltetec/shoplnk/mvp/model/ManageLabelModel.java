/*
 * Label requests for the label manager screen. Each method obtains CommonService from the
 * repository manager and returns its Observable without changing it, which leaves subscribing,
 * threads and errors to the caller.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ManageLabelContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The user's product labels: list, add or edit (id 0 adds), delete.
 */
@ActivityScope
public class ManageLabelModel extends BaseModel implements ManageLabelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ManageLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Labels arrive grouped in a map from a string key to a list, and this method picks no key, so
     * the caller must.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<LabelModel>>>> getLabels(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLabels(uid);
    }

    /**
     * Answers with the LabelModel as the server saved it, so the caller can put the stored label
     * into its list rather than its own copy.
     */
    @Override
    public Observable<BaseResponse<LabelModel>> editLabel(String uid, int id, String name, String color) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editLabel(uid, id, name, color);
    }

    /**
     * Sends only the uid and the label id, and the reply carries no typed data.
     */
    @Override
    public Observable<BaseResponse> deleteLabel(String uid, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteLabel(uid, id);
    }
}
