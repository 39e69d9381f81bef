/*
 * Dagger binding: a component with this module answers every request for OverviewContract.Model
 * with OverviewModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.OverviewContract;
import com.meltetec.shoplnk.mvp.model.OverviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OverviewModule {

    @Binds
    abstract OverviewContract.Model bindOverviewModel(OverviewModel model);
}
