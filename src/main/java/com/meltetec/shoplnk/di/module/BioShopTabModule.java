/*
 * Dagger module whose @Binds answers BioShopTabContract.Model requests with the BioShopTabModel
 * binding.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.BioShopTabContract;
import com.meltetec.shoplnk.mvp.model.BioShopTabModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BioShopTabModule {

    @Binds
    abstract BioShopTabContract.Model bindBioShopTabModel(BioShopTabModel model);
}
