/*
 * Dagger module that binds SlideshowListContract.Model to SlideshowListModel, so requests for the
 * contract type get that class.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SlideshowListContract;
import com.meltetec.shoplnk.mvp.model.SlideshowListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SlideshowListModule {

    @Binds
    abstract SlideshowListContract.Model bindSlideshowListModel(SlideshowListModel model);
}
