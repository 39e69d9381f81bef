/*
 * Dagger module binding SourceContract.Model to SourceModel; the parameter type decides which
 * class is supplied.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SourceContract;
import com.meltetec.shoplnk.mvp.model.SourceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SourceModule {
    @Binds
    abstract SourceContract.Model bindSourceModel(SourceModel model);
}
