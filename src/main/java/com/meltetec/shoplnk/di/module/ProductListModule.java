/*
 * Dagger binding: wherever a component with this module injects ProductListContract.Model, it
 * supplies ProductListModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductListContract;
import com.meltetec.shoplnk.mvp.model.ProductListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductListModule {

    @Binds
    abstract ProductListContract.Model bindProductListModel(ProductListModel model);
}
