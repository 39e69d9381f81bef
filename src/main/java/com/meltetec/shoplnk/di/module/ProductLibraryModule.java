/*
 * Dagger binding: a component with this module answers every request for
 * ProductLibraryContract.Model with ProductLibraryModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductLibraryContract;
import com.meltetec.shoplnk.mvp.model.ProductLibraryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductLibraryModule {

    @Binds
    abstract ProductLibraryContract.Model bindProductLibraryModel(ProductLibraryModel model);
}
