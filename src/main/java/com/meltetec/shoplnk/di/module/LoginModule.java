/*
 * Dagger binding: wherever a component with this module injects LoginContract.Model, it supplies
 * LoginModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.LoginContract;
import com.meltetec.shoplnk.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
