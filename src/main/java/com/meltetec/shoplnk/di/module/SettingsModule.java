/*
 * Dagger binding: a component with this module answers every request for SettingsContract.Model
 * with SettingsModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SettingsContract;
import com.meltetec.shoplnk.mvp.model.SettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingsModule {

    @Binds
    abstract SettingsContract.Model bindSettingsModel(SettingsModel model);
}
