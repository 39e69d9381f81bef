/*
 * Dagger module mapping BioPageEditContract.Model to BioPageEditModel for any component that
 * includes it.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.BioPageEditContract;
import com.meltetec.shoplnk.mvp.model.BioPageEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BioPageEditModule {

    @Binds
    abstract BioPageEditContract.Model bindBioPageEditModel(BioPageEditModel model);
}
