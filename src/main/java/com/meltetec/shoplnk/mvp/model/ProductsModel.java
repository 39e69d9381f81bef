/*
 * Fragment-scoped model that passes its repository manager to BaseModel and holds an injected Gson
 * and Application. It declares no service calls of its own.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.meltetec.shoplnk.mvp.contract.ProductsContract;

import javax.inject.Inject;

@FragmentScope
public class ProductsModel extends BaseModel implements ProductsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected fields are cleared after the base cleanup, so the model must not be used
        // after onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }

}
