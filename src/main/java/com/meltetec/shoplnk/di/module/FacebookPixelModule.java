/*
 * Dagger module binding FacebookPixelContract.Model to FacebookPixelModel for any component that
 * lists this module.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.FacebookPixelContract;
import com.meltetec.shoplnk.mvp.model.FacebookPixelModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FacebookPixelModule {

    @Binds
    abstract FacebookPixelContract.Model bindFacebookPixelModel(FacebookPixelModel model);
}
