/*
 * Dagger binding: a component with this module answers every request for
 * HomeMenuEditContract.Model with HomeMenuEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeMenuEditContract;
import com.meltetec.shoplnk.mvp.model.HomeMenuEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeMenuEditModule {

    @Binds
    abstract HomeMenuEditContract.Model bindHomeMenuEditModel(HomeMenuEditModel model);
}
