/*
 * Dagger binding: a component with this module answers every request for SEOSettingsContract.Model
 * with SEOSettingsModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SEOSettingsContract;
import com.meltetec.shoplnk.mvp.model.SEOSettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SEOSettingsModule {

    @Binds
    abstract SEOSettingsContract.Model bindSEOSettingsModel(SEOSettingsModel model);
}
