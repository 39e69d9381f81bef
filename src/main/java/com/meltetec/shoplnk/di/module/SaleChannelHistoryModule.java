/*
 * Dagger binding: a component with this module answers every request for
 * SaleChannelHistoryContract.Model with SaleChannelHistoryModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SaleChannelHistoryContract;
import com.meltetec.shoplnk.mvp.model.SaleChannelHistoryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SaleChannelHistoryModule {

    @Binds
    abstract SaleChannelHistoryContract.Model bindSaleChannelHistoryModel(SaleChannelHistoryModel model);
}
