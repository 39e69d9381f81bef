/*
 * Dagger binding: wherever a component with this module injects HomeGalleryEditContract.Model, it
 * supplies HomeGalleryEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.HomeGalleryEditContract;
import com.meltetec.shoplnk.mvp.model.HomeGalleryEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeGalleryEditModule {

    @Binds
    abstract HomeGalleryEditContract.Model bindHomeGalleryEditModel(HomeGalleryEditModel model);
}
