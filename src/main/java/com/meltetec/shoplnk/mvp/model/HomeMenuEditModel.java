/*
 * Model for the menu-edit screen, scoped to one activity. It makes no network calls of its own. It
 * only passes the repository manager to BaseModel and holds two field-injected values, Gson and
 * Application, which it drops on destroy.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.HomeMenuEditContract;

import javax.inject.Inject;

@ActivityScope
public class HomeMenuEditModel extends BaseModel implements HomeMenuEditContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeMenuEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then nulls both injected fields so the model no longer holds
     * them; any later use of either would hit null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
