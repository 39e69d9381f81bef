/*
 * Dagger module binding SystemContract.Model to SystemModel; the abstract method's return type
 * names the type being bound.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SystemContract;
import com.meltetec.shoplnk.mvp.model.SystemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemModule {

    @Binds
    abstract SystemContract.Model bindSystemModel(SystemModel model);
}
