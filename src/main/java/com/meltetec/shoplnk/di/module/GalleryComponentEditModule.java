/*
 * Dagger binding: wherever a component with this module injects
 * GalleryComponentEditContract.Model, it supplies GalleryComponentEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.GalleryComponentEditContract;
import com.meltetec.shoplnk.mvp.model.GalleryComponentEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GalleryComponentEditModule {

    @Binds
    abstract GalleryComponentEditContract.Model bindGalleryComponentEditModel(GalleryComponentEditModel model);
}
