/*
 * Dagger module whose @Binds maps ChooseMailChimpContentContract.Model to
 * ChooseMailChimpContentModel for any component that lists this module.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ChooseMailChimpContentContract;
import com.meltetec.shoplnk.mvp.model.ChooseMailChimpContentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChooseMailChimpContentModule {

    @Binds
    abstract ChooseMailChimpContentContract.Model bindChooseMailChimpContentModel(ChooseMailChimpContentModel model);
}
