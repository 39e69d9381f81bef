/*
 * Serves the contact-page editor's network calls. Each method asks the inherited repository
 * manager for the CommonService Retrofit interface and returns that interface's Observable without
 * subscribing, so threading, subscription and error handling are left to the caller. The Gson and
 * Application fields are filled by field injection after the constructor runs and are nulled again
 * in onDestroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ContactPageEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.PageModel;
import com.meltetec.shoplnk.mvp.model.entity.QiNiuModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ContactPageEditModel extends BaseModel implements ContactPageEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager arrives through the constructor; it is handed to BaseModel,
     * which keeps it as mRepositoryManager for every call below.
     */
    @Inject
    public ContactPageEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then both injected fields are nulled, so any use of mGson or
     * mApplication after onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The service is looked up again on every call, and uid, pageName and pageType pass through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<PageModel>> createPage(String uid, String pageName, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPage(uid, pageName, pageType);
    }

    @Override
    public Observable<BaseResponse<ComponentModel>> getPageInfo(String uid, int pageId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPageInfo(uid, pageId, pageType);
    }

    /**
     * All seventeen arguments are forwarded in the same order. Many neighbouring parameters are
     * Strings, so two swapped titles or placeholders would still compile and reach the server, and
     * this signature and the service's must change together.
     */
    @Override
    public Observable<BaseResponse> updatePageContact(String uid, int pageId, int componentId, String title, String text, String nameTitle, String namePlaceholder, String emailTitle, String emailPlaceholder, String subjectTitle, String subjectPlaceholder, String msgTitle, String msgPlaceholder, String buttonText, String thanksText, String image, int imageState) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePageContact(uid, pageId, componentId, title, text, nameTitle, namePlaceholder, emailTitle, emailPlaceholder, subjectTitle, subjectPlaceholder, msgTitle, msgPlaceholder, buttonText, thanksText, image, imageState);
    }

    /**
     * Takes no arguments and returns the service's Observable as is.
     */
    @Override
    public Observable<BaseResponse<QiNiuModel>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getQiNiuToken();
    }
}
