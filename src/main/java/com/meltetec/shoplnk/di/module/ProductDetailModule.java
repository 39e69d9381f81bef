/*
 * Dagger binding: wherever a component with this module injects ProductDetailContract.Model, it
 * supplies ProductDetailModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductDetailContract;
import com.meltetec.shoplnk.mvp.model.ProductDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductDetailModule {

    @Binds
    abstract ProductDetailContract.Model bindProductDetailModel(ProductDetailModel model);
}
