/*
 * Dagger module binding SubsEditContract.Model to SubsEditModel; SubsEditModel must itself be
 * obtainable from the Dagger graph.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SubsEditContract;
import com.meltetec.shoplnk.mvp.model.SubsEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubsEditModule {
    @Binds
    abstract SubsEditContract.Model bindSubsEditModel(SubsEditModel model);
}
