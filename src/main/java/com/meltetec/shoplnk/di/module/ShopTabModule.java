/*
 * Dagger binding: a component with this module answers every request for ShopTabContract.Model
 * with ShopTabModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ShopTabContract;
import com.meltetec.shoplnk.mvp.model.ShopTabModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopTabModule {

    @Binds
    abstract ShopTabContract.Model bindShopTabModel(ShopTabModel model);
}
