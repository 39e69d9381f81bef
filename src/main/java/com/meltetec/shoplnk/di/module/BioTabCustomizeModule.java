/*
 * Dagger module binding BioTabCustomizeContract.Model to BioTabCustomizeModel; Dagger must
 * construct BioTabCustomizeModel from its own binding.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.BioTabCustomizeContract;
import com.meltetec.shoplnk.mvp.model.BioTabCustomizeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BioTabCustomizeModule {

    @Binds
    abstract BioTabCustomizeContract.Model bindBioTabCustomizeModel(BioTabCustomizeModel model);
}
