/*
 * Dagger binding: wherever a component with this module injects SelectCollectionContract.Model, it
 * supplies SelectCollectionModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SelectCollectionContract;
import com.meltetec.shoplnk.mvp.model.SelectCollectionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectCollectionModule {

    @Binds
    abstract SelectCollectionContract.Model bindSelectCollectionModel(SelectCollectionModel model);
}
