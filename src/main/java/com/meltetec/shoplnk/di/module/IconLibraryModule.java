/*
 * Dagger binding: wherever a component with this module injects IconLibraryContract.Model, it
 * supplies IconLibraryModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.IconLibraryContract;
import com.meltetec.shoplnk.mvp.model.IconLibraryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IconLibraryModule {

    @Binds
    abstract IconLibraryContract.Model bindIconLibraryModel(IconLibraryModel model);
}
