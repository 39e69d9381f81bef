/*
 * Dagger binding: a component with this module answers every request for ManageLabelContract.Model
 * with ManageLabelModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ManageLabelContract;
import com.meltetec.shoplnk.mvp.model.ManageLabelModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ManageLabelModule {

    @Binds
    abstract ManageLabelContract.Model bindManageLabelModel(ManageLabelModel model);
}
