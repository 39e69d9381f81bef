/*
 * Dagger binding: wherever a component with this module injects FormEditContract.Model, it
 * supplies FormEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.FormEditContract;
import com.meltetec.shoplnk.mvp.model.FormEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FormEditModule {

    @Binds
    abstract FormEditContract.Model bindFormEditModel(FormEditModel model);
}
