/*
 * Dagger binding: wherever a component with this module injects ProductImageContract.Model, it
 * supplies ProductImageModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductImageContract;
import com.meltetec.shoplnk.mvp.model.ProductImageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductImageModule {

    @Binds
    abstract ProductImageContract.Model bindProductImageModel(ProductImageModel model);
}
