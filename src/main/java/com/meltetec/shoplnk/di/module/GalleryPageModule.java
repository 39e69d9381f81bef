/*
 * Dagger binding: wherever a component with this module injects GalleryPageContract.Model, it
 * supplies GalleryPageModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.GalleryPageContract;
import com.meltetec.shoplnk.mvp.model.GalleryPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GalleryPageModule {

    @Binds
    abstract GalleryPageContract.Model bindGalleryPageModel(GalleryPageModel model);
}
