/*
 * Dagger module binding CoverEditContract.Model requests to a CoverEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.CoverEditContract;
import com.meltetec.shoplnk.mvp.model.CoverEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoverEditModule {

    @Binds
    abstract CoverEditContract.Model bindCoverEditModel(CoverEditModel model);
}
