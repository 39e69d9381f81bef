/*
 * Dagger binding: wherever a component with this module injects ShopSettingsContract.Model, it
 * supplies ShopSettingsModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ShopSettingsContract;
import com.meltetec.shoplnk.mvp.model.ShopSettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopSettingsModule {

    @Binds
    abstract ShopSettingsContract.Model bindShopSettingsModel(ShopSettingsModel model);
}
