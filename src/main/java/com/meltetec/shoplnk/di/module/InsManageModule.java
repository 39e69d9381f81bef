/*
 * Dagger binding: a component with this module answers every request for InsManageContract.Model
 * with InsManageModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.InsManageContract;
import com.meltetec.shoplnk.mvp.model.InsManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InsManageModule {

    @Binds
    abstract InsManageContract.Model bindInsManageModel(InsManageModel model);
}
