/*
 * Backs the label selection screen with two server calls through CommonService: fetching the
 * user's labels as lists keyed by string, and setting a label on a product by their ids. Each call
 * asks the repository manager for the service and returns its Observable unchanged; the injected
 * Gson and Application are dropped in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.SelectLabelContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LabelModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectLabelModel extends BaseModel implements SelectLabelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, List<LabelModel>>>> getLabels(String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getLabels(uid);
    }

    /**
     * Only ids travel here, so there is no request body, and the reply carries no typed payload.
     */
    @Override
    public Observable<BaseResponse> editProductLabel(String uid, int productId, int labelId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editProductLabel(uid, productId, labelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
