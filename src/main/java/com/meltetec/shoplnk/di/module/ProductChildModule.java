/*
 * Dagger binding: a component with this module answers every request for
 * ProductChildContract.Model with ProductChildModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProductChildContract;
import com.meltetec.shoplnk.mvp.model.ProductChildModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductChildModule {

    @Binds
    abstract ProductChildContract.Model bindProductChildModel(ProductChildModel model);
}
