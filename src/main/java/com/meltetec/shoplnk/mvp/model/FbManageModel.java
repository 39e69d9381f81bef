/*
 * Activity-scoped model with no data calls of its own: it holds an injected Gson and Application
 * beside the repository manager its constructor passes to BaseModel.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.FbManageContract;

import javax.inject.Inject;

@ActivityScope
public class FbManageModel extends BaseModel implements FbManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FbManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are nulled after the base teardown, so this model stops referencing them and
        // any later use of either sees null.
        this.mGson = null;
        this.mApplication = null;
    }

}
