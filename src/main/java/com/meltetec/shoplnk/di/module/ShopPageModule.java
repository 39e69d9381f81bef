/*
 * Dagger binding: a component with this module answers every request for ShopPageContract.Model
 * with ShopPageModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ShopPageContract;
import com.meltetec.shoplnk.mvp.model.ShopPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShopPageModule {

    @Binds
    abstract ShopPageContract.Model bindShopPageModel(ShopPageModel model);
}
