/*
 * Dagger module binding UrlBuilderContract.Model to UrlBuilderModel; @Binds uses only the
 * parameter's type, not its name.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.UrlBuilderContract;
import com.meltetec.shoplnk.mvp.model.UrlBuilderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UrlBuilderModule {

    @Binds
    abstract UrlBuilderContract.Model bindUrlBuilderModel(UrlBuilderModel mode);
}
