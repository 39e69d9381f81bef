/*
 * Dagger binding: a component with this module answers every request for
 * GalleryImageEditContract.Model with GalleryImageEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.GalleryImageEditContract;
import com.meltetec.shoplnk.mvp.model.GalleryImageEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GalleryImageEditModule {

    @Binds
    abstract GalleryImageEditContract.Model bindGalleryImageEditModel(GalleryImageEditModel model);
}
