/*
 * Model for the account contract that adds no requests of its own. It keeps the repository manager
 * through its base class and two injected fields, Gson and Application, which onDestroy clears
 * after the base teardown.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.AccountContract;

import javax.inject.Inject;

@ActivityScope
public class AccountModel extends BaseModel implements AccountContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
