/*
 * Dagger module that binds StoreInfoContract.Model to StoreInfoModel, so injecting the contract
 * yields that class.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.StoreInfoContract;
import com.meltetec.shoplnk.mvp.model.StoreInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreInfoModule {

    @Binds
    abstract StoreInfoContract.Model bindStoreInfoModel(StoreInfoModel model);
}
