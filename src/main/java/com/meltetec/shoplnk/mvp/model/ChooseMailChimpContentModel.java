/*
 * Activity-scoped data layer for choosing content to connect. getUserLinkList fetches the user's
 * links wrapped in LinksWrapper, and connectLink sends the chosen ids to
 * CommonService.connectLink. Both get CommonService from the repository manager and return its
 * Observable untouched. Nothing here ties the two calls together, so the order and timing of
 * subscriptions are up to the caller.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ChooseMailChimpContentContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.LinksWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChooseMailChimpContentModel extends BaseModel implements ChooseMailChimpContentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    /**
     * Only the repository manager is a constructor argument; Gson and Application arrive
     * afterwards by field injection.
     */
    @Inject
    public ChooseMailChimpContentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<LinksWrapper>> getUserLinkList(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserLinkList(userId);
    }

    /**
     * id is an int here, while the list is keyed by the String userId. listId and linkId
     * are passed through unchanged.
     */
    @Override
    public Observable<BaseResponse> connectLink(String userId, int id, String listId, String linkId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).connectLink(userId, id, listId, linkId);
    }
}
