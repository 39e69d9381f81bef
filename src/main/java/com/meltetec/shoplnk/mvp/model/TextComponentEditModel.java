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
    public Observable<BaseResponse> createOrUpdateTextComponent(String token, String type, int id, int component_id, int sort, String text, String size, String weight, String align, String italic) {
        // An id of 0 goes to the home endpoint, which receives type and not id. Any other id goes
        // to the page endpoint, which receives id and not type.
        if (id == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .createOrUpdateHomeTextComponent(token, type, component_id, sort, text, size, weight, align, italic);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createOrUpdatePageTextComponent(token, id, component_id, sort, text, size, weight, align, italic);
    }

    @Override
    public Observable<BaseResponse> deleteComponent(String token, String shopId, int pageId, int component_id) {
        if (pageId == 0) {
            return mRepositoryManager.obtainRetrofitService(CommonService.class)
                    .deleteHomeComponent(token, shopId, component_id);
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .deletePageComponent(token, pageId, component_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
