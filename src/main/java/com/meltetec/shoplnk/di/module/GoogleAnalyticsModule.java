/*
 * Dagger binding: a component with this module answers every request for
 * GoogleAnalyticsContract.Model with GoogleAnalyticsModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.GoogleAnalyticsContract;
import com.meltetec.shoplnk.mvp.model.GoogleAnalyticsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoogleAnalyticsModule {

    @Binds
    abstract GoogleAnalyticsContract.Model bindGoogleAnalyticsModel(GoogleAnalyticsModel model);
}
