/*
 * Dagger binding: a component with this module answers every request for
 * HomeVideoEditContract.Model with HomeVideoEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeVideoEditContract;
import com.meltetec.shoplnk.mvp.model.HomeVideoEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeVideoEditModule {

    @Binds
    abstract HomeVideoEditContract.Model bindHomeVideoEditModel(HomeVideoEditModel model);
}
