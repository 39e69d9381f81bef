/*
 * Dagger binding: wherever a component with this module injects PageLibraryContract.Model, it
 * supplies PageLibraryModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PageLibraryContract;
import com.meltetec.shoplnk.mvp.model.PageLibraryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PageLibraryModule {

    @Binds
    abstract PageLibraryContract.Model bindPageLibraryModel(PageLibraryModel model);
}
