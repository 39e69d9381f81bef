/*
 * Activity-scoped model for editing a home layout, with a single request: editLayout is served by
 * CommonService.editLogo, the same endpoint HomeLogoEditModel.editLogo uses. The service's
 * Observable of BaseResponse is returned unchanged.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeLayoutEditContract;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeLayoutEditModel extends BaseModel implements HomeLayoutEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeLayoutEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // editLayout does not read these fields, so clearing them has no effect on it.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * name is a String here. All five arguments are forwarded unchanged, in this order, to
     * CommonService.editLogo.
     */
    @Override
    public Observable<BaseResponse> editLayout(String uid, String linkId, String logo, String name, int tabPosition) {
        // tabPosition is a plain int passed straight through; nothing here checks it against a tab
        // count or a valid range.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .editLogo(uid, linkId, logo, name, tabPosition);
    }
}
