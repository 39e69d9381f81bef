package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.BioButtonHistoryContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ButtonWrapper;
import com.meltetec.shoplnk.mvp.model.entity.ContentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BioButtonHistoryModel extends BaseModel implements BioButtonHistoryContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BioButtonHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * pageId 0 adds the batch to home under linkId. Any other value adds it to that page and
     * ignores linkId. componentId and the request body are sent unchanged on both paths.
     */
    @Override
    public Observable<BaseResponse<Map<String, List<ContentModel>>>> batchAddButtons(String uid, String linkId, int pageId, int componentId, RequestBody body) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .batchAddButtons(uid, linkId, componentId, body);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .batchAddPageButtons(uid, pageId, componentId, body);
    }

    /**
     * page is passed through as given, with no range check here.
     */
    @Override
    public Observable<BaseResponse<ButtonWrapper>> getButtonHistories(String uid, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getButtonHistories(uid, page);
    }

    /**
     * Deletion is keyed only by uid and buttonId, with no home or page split.
     */
    @Override
    public Observable<BaseResponse> deleteButtonHistory(String uid, int buttonId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteButtonHistory(uid, buttonId);
    }

    /**
     * Clears the injected fields after the base teardown. They must not be used afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
