/*
 * Dagger binding: wherever a component with this module injects RegisterContract.Model, it
 * supplies RegisterModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.RegisterContract;
import com.meltetec.shoplnk.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {

    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
