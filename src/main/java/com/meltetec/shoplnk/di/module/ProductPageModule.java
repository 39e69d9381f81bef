/*
 * Dagger binding: a component with this module answers every request for ProductPageContract.Model
 * with ProductPageModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductPageContract;
import com.meltetec.shoplnk.mvp.model.ProductPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductPageModule {

    @Binds
    abstract ProductPageContract.Model bindProductPageModel(ProductPageModel model);
}
