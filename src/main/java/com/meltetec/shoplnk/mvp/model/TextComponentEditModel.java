/*
 * Activity-scoped model that creates, updates and deletes text components on the server. Both
 * request methods pick either a home endpoint or a page endpoint of CommonService by testing
 * pageId against zero. Each call obtains the Retrofit service from the repository manager held by
 * BaseModel and returns its Observable of a raw BaseResponse, leaving subscription and errors to
 * the caller. Gson and Application are set by field injection and cleared in onDestroy().
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.TextComponentEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TextComponentEditModel extends BaseModel implements TextComponentEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TextComponentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> createOrUpdateTextComponent(String uid, String linkId, int pageId, int component_id, int type, String subtype, String title, String subtitle, String desc, String align) {
        // A pageId of 0 goes to the home endpoint, which receives linkId and not pageId. Any other
        // pageId goes to the page endpoint, which receives pageId and not linkId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdateHomeTextComponent(uid, linkId, component_id, type, subtype, title, subtitle, desc, align);
        }
        // Only exactly 0 selects the home route. A pageId of 7 sends 7 here, and so does a
        // negative value such as -1.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createOrUpdatePageTextComponent(uid, pageId, component_id, type, subtype, title, subtitle, desc, align);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int component_id) {
        // Uses the same zero test as createOrUpdateTextComponent. pageId 0 sends uid, linkId and
        // component_id to deleteHomeComponent. A value such as 3 sends uid, 3 and component_id to
        // deletePageComponent.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(uid, linkId, component_id);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(uid, pageId, component_id);
    }

    @Override
    public void onDestroy() {
        // The base-class teardown runs before the injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
