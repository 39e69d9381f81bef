/*
 * Dagger module that binds TabContract.Model to TabModel for injection through one @Binds method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.TabContract;
import com.meltetec.shoplnk.mvp.model.TabModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabModule {
    @Binds
    abstract TabContract.Model bindTabModel(TabModel model);
}
