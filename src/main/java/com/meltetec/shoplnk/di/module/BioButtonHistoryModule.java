/*
 * Dagger module that satisfies BioButtonHistoryContract.Model requests with a
 * BioButtonHistoryModel through @Binds, with no factory method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.BioButtonHistoryContract;
import com.meltetec.shoplnk.mvp.model.BioButtonHistoryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BioButtonHistoryModule {

    @Binds
    abstract BioButtonHistoryContract.Model bindBioButtonHistoryModel(BioButtonHistoryModel model);
}
