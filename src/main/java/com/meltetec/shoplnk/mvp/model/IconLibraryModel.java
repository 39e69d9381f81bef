/*
 * Fetches the icon library's data by sending a paged icon-list request through CommonService,
 * which it gets from the repository manager. The Gson and Application fields are set by field
 * injection after the constructor runs, and onDestroy sets them back to null, so they hold values
 * only between injection and teardown.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.IconLibraryContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.IconWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IconLibraryModel extends BaseModel implements IconLibraryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IconLibraryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<IconWrapper>> getIconList(String userId, String type, int page, int pageSize) {
        // The service is looked up from the repository manager on each call, and its Observable is
        // returned unchanged. userId, type, page and pageSize go through without any check, so
        // range and paging rules belong to the caller and the server.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIconList(userId, type, page, pageSize);
    }
}
