package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeGalleryEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped model for a gallery block and its tab. It covers edit, reorder and delete calls,
 * and each one is forwarded to CommonService with the uid first.
 */
@ActivityScope
public class HomeGalleryEditModel extends BaseModel implements HomeGalleryEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeGalleryEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * linkId is a String while the other ids are ints. Here id comes before state.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> editGalleryContent(String uid, String linkId, int id, int state, String title, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editContent(uid, linkId, id, state, title, type);
    }

    /**
     * Here type comes last, and imageType is a boxed Integer, so callers may pass null. All
     * arguments are forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> editGalleryTab(String uid, String linkId, int home_tab_id, String title, String image, Integer imageType, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editTab(uid, linkId, home_tab_id, title, image, imageType, type);
    }

    /**
     * from is one string rather than a list, so the caller decides its format. It is sent together
     * with requestBody.
     */
    @Override
    public Observable<BaseResponse> orderSubContent(String uid, String linkId, String sub, int pid, String from, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderSubContent(uid, linkId, sub, pid, from, requestBody);
    }

    /**
     * Forwards to deleteSubContent, not deleteContent. from is passed as a single
     * string.
     */
    @Override
    public Observable<BaseResponse> deleteGallery(String uid, String linkId, int id, String from) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteSubContent(uid, linkId, id, from);
    }

    /**
     * Forwards to deleteContent with the page id and the tab id. deleteGallery above uses
     * deleteSubContent instead.
     */
    @Override
    public Observable<BaseResponse> deleteContent(String uid, String linkId, int home_tab_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteContent(uid, linkId, home_tab_id);
    }
}
