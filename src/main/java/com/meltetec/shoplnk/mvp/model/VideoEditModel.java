/*
 * Forwards the video editing screen's requests to CommonService, which it gets from the repository
 * manager on each call, and returns CommonService's Observables unchanged. getVimeoResp and
 * getTiktokResp fetch data for a URL, and getQiNiuToken fetches an upload token. The create,
 * update and delete calls pick a home or a page endpoint by pageId. Gson and Application are
 * injected into fields after construction and cleared in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.VideoEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;
import com.meltetec.shoplnk.mvp.model.entity.TiktokResp;
import com.meltetec.shoplnk.mvp.model.entity.VimeoModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VideoEditModel extends BaseModel implements VideoEditContract.Model {

    /**
     * Still null inside the constructor; VideoEditModel_MembersInjector writes it only after
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VimeoModel> getVimeoResp(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVimeoResp(url);
    }

    @Override
    public Observable<TiktokResp> getTiktokResp(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTiktokResp(url);
    }

    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }

    /**
     * The home endpoint also receives pid, which the page endpoint does not take; the remaining
     * arguments go to both in the same order. Example: pageId 5 calls
     * createOrUpdatePageVideoComponent(uid, 5, componentId, type, ...), dropping both linkId and
     * pid.
     */
    @Override
    public Observable<BaseResponse> createOrUpdateVideoComponent(String uid, String linkId, int pageId, int componentId, int pid, int type, String subtype, String title, String desc, String image, String link, String platform, String source, String align) {
        // Only pageId 0 goes to the home component endpoint, keyed by linkId. Any other pageId
        // goes to the page endpoint, which gets pageId instead and never sees linkId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdateVideoComponent(uid, linkId, componentId, pid, type, subtype, title, desc, image, link, platform, source, align);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createOrUpdatePageVideoComponent(uid, pageId, componentId, type, subtype, title, desc, image, link, platform, source, align);
    }

    /**
     * Example: pageId 0 with componentId 12 calls deleteHomeComponent(uid, linkId, 12), while
     * pageId 3 calls deletePageComponent(uid, 3, 12) and ignores linkId.
     */
    @Override
    public Observable<BaseResponse> deleteComponent(String uid, String linkId, int pageId, int componentId) {
        // This follows the same split as createOrUpdateVideoComponent. pageId 0 deletes a home
        // component by linkId, and any other value deletes from the page selected by pageId.
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteHomeComponent(uid, linkId, componentId);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deletePageComponent(uid, pageId, componentId);
    }

    /**
     * Runs the base teardown first, then drops both injected references, so later reads get null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
