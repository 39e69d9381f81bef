/*
 * Dagger module that supplies SubscribeModel wherever SubscribeContract.Model is injected, through
 * a single @Binds method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SubscribeContract;
import com.meltetec.shoplnk.mvp.model.SubscribeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubscribeModule {

    @Binds
    abstract SubscribeContract.Model bindSubscribeModel(SubscribeModel model);
}
