/*
 * Dagger binding: wherever a component with this module injects
 * SlideshowComponentEditContract.Model, it supplies SlideshowComponentEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SlideshowComponentEditContract;
import com.meltetec.shoplnk.mvp.model.SlideshowComponentEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SlideshowComponentEditModule {

    @Binds
    abstract SlideshowComponentEditContract.Model bindSlideshowComponentEditModel(SlideshowComponentEditModel model);
}
