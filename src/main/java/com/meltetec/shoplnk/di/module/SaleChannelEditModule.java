/*
 * Dagger binding: wherever a component with this module injects SaleChannelEditContract.Model, it
 * supplies SaleChannelEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SaleChannelEditContract;
import com.meltetec.shoplnk.mvp.model.SaleChannelEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SaleChannelEditModule {

    @Binds
    abstract SaleChannelEditContract.Model bindSaleChannelEditModel(SaleChannelEditModel model);
}
