/*
 * Dagger module whose @Binds maps FbManageContract.Model requests to an FbManageModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.FbManageContract;
import com.meltetec.shoplnk.mvp.model.FbManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FbManageModule {

    @Binds
    abstract FbManageContract.Model bindFbManageModel(FbManageModel model);
}
