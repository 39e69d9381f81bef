/*
 * Dagger binding: a component with this module answers every request for
 * HomeProductEditContract.Model with HomeProductEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeProductEditContract;
import com.meltetec.shoplnk.mvp.model.HomeProductEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeProductEditModule {

    @Binds
    abstract HomeProductEditContract.Model bindHomeProductEditModel(HomeProductEditModel model);
}
