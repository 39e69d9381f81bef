/*
 * Dagger binding: a component with this module answers every request for ProductsContract.Model
 * with ProductsModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductsContract;
import com.meltetec.shoplnk.mvp.model.ProductsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductsModule {

    @Binds
    abstract ProductsContract.Model bindProductsModel(ProductsModel model);
}
