/*
 * Dagger module that maps ButtonCustomizeContract.Model to ButtonCustomizeModel, so injected code
 * receives ButtonCustomizeModel when it asks for the contract type.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ButtonCustomizeContract;
import com.meltetec.shoplnk.mvp.model.ButtonCustomizeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ButtonCustomizeModule {

    @Binds
    abstract ButtonCustomizeContract.Model bindButtonCustomizeModel(ButtonCustomizeModel model);
}
