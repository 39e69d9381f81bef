/*
 * Dagger binding: a component with this module answers every request for ProductEditContract.Model
 * with ProductEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductEditContract;
import com.meltetec.shoplnk.mvp.model.ProductEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductEditModule {

    @Binds
    abstract ProductEditContract.Model bindProductEditModel(ProductEditModel model);
}
