/*
 * Model for the tab-edit screen, scoped to one activity. It declares no service calls of its own.
 * It passes the repository manager to BaseModel and holds field-injected Gson and Application
 * values, which it clears on destroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeTabEditContract;

import javax.inject.Inject;

@ActivityScope
public class HomeTabEditModel extends BaseModel implements HomeTabEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeTabEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then nulls both fields; any use of them after this point would hit
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
