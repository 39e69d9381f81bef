/*
 * Dagger binding: wherever a component with this module injects ShopMenuContract.Model, it
 * supplies ShopMenuModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ShopMenuContract;
import com.meltetec.shoplnk.mvp.model.ShopMenuModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopMenuModule {

    @Binds
    abstract ShopMenuContract.Model bindShopMenuModel(ShopMenuModel model);
}
