/*
 * Dagger binding: wherever a component with this module injects ProductSearchContract.Model, it
 * supplies ProductSearchModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductSearchContract;
import com.meltetec.shoplnk.mvp.model.ProductSearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductSearchModule {

    @Binds
    abstract ProductSearchContract.Model bindProductSearchModel(ProductSearchModel model);
}
