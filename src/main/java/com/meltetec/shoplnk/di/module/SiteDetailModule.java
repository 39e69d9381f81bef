/*
 * Dagger binding: a component with this module answers every request for SiteDetailContract.Model
 * with SiteDetailModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SiteDetailContract;
import com.meltetec.shoplnk.mvp.model.SiteDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SiteDetailModule {

    @Binds
    abstract SiteDetailContract.Model bindSiteDetailModel(SiteDetailModel model);
}
