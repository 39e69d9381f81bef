/*
 * Dagger binding: wherever a component with this module injects HomeContract.Model, it supplies
 * HomeModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeContract;
import com.meltetec.shoplnk.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
