/*
 * Dagger binding: wherever a component with this module injects SetPwdContract.Model, it supplies
 * SetPwdModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SetPwdContract;
import com.meltetec.shoplnk.mvp.model.SetPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetPwdModule {

    @Binds
    abstract SetPwdContract.Model bindSetPwdModel(SetPwdModel model);
}
