/*
 * Dagger binding: a component with this module answers every request for PurchaseContract.Model
 * with PurchaseModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PurchaseContract;
import com.meltetec.shoplnk.mvp.model.PurchaseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PurchaseModule {

    @Binds
    abstract PurchaseContract.Model bindPurchaseModel(PurchaseModel model);
}
