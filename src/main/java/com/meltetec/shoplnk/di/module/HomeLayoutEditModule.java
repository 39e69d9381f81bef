/*
 * Dagger binding: a component with this module answers every request for
 * HomeLayoutEditContract.Model with HomeLayoutEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeLayoutEditContract;
import com.meltetec.shoplnk.mvp.model.HomeLayoutEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeLayoutEditModule {

    @Binds
    abstract HomeLayoutEditContract.Model bindHomeLayoutEditModel(HomeLayoutEditModel model);
}
