/*
 * Dagger binding: wherever a component with this module injects HomeTabEditContract.Model, it
 * supplies HomeTabEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeTabEditContract;
import com.meltetec.shoplnk.mvp.model.HomeTabEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeTabEditModule {

    @Binds
    abstract HomeTabEditContract.Model bindHomeTabEditModel(HomeTabEditModel model);
}
