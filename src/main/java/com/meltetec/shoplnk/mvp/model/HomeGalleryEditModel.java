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
 * and each one is forwarded to CommonService with the authorization string first.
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
     * page_id is a String while the other ids are ints. Here id comes before home_tab_id.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> editGalleryContent(String authorization, String page_id, int id, int home_tab_id, String title, int layout) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editContent(authorization, page_id, id, home_tab_id, title, layout);
    }

    /**
     * Here id comes last, and show is a boxed Integer, so callers may pass null. All arguments are
     * forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<ComponentModel>> editGalleryTab(String authorization, String page_id, int home_tab_id, String title, String layout, Integer show, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editTab(authorization, page_id, home_tab_id, title, layout, show, id);
    }

    /**
     * ids is one string rather than a list, so the caller decides its format. It is sent together
     * with requestBody.
     */
    @Override
    public Observable<BaseResponse> orderSubContent(String authorization, String content_id, String tab_id, int custom_link, String ids, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .orderSubContent(authorization, content_id, tab_id, custom_link, ids, requestBody);
    }

    /**
     * Forwards to deleteSubContent, not deleteContent. home_tab_content_ids is passed as a single
     * string.
     */
    @Override
    public Observable<BaseResponse> deleteGallery(String authorization, String home_tab_id, int id, String home_tab_content_ids) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteSubContent(authorization, home_tab_id, id, home_tab_content_ids);
    }

    /**
     * Forwards to deleteContent with the page id and the tab id. deleteGallery above uses
     * deleteSubContent instead.
     */
    @Override
    public Observable<BaseResponse> deleteContent(String authorization, String page_id, int home_tab_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deleteContent(authorization, page_id, home_tab_id);
    }
}
