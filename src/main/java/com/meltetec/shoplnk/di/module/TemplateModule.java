/*
 * Dagger module that supplies TemplateModel wherever TemplateContract.Model is injected, through
 * one abstract @Binds method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.TemplateContract;
import com.meltetec.shoplnk.mvp.model.TemplateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TemplateModule {

    @Binds
    abstract TemplateContract.Model bindTemplateModel(TemplateModel model);
}
