/*
 * Dagger binding: wherever a component with this module injects SiteCustomizeContract.Model, it
 * supplies SiteCustomizeModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SiteCustomizeContract;
import com.meltetec.shoplnk.mvp.model.SiteCustomizeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SiteCustomizeModule {

    @Binds
    abstract SiteCustomizeContract.Model bindSiteCustomizeModel(SiteCustomizeModel model);
}
