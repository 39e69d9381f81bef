/*
 * Dagger module binding BioButtonEditContract.Model to BioButtonEditModel, which Dagger builds
 * from its own binding.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.BioButtonEditContract;
import com.meltetec.shoplnk.mvp.model.BioButtonEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BioButtonEditModule {

    @Binds
    abstract BioButtonEditContract.Model bindBioButtonEditModel(BioButtonEditModel model);
}
