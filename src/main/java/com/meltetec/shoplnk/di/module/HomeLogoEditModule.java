/*
 * Dagger binding: wherever a component with this module injects HomeLogoEditContract.Model, it
 * supplies HomeLogoEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeLogoEditContract;
import com.meltetec.shoplnk.mvp.model.HomeLogoEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeLogoEditModule {

    @Binds
    abstract HomeLogoEditContract.Model bindHomeLogoEditModel(HomeLogoEditModel model);
}
