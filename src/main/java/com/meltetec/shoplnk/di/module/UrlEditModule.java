/*
 * Dagger module that binds UrlEditContract.Model to UrlEditModel for injection through one @Binds
 * method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.UrlEditContract;
import com.meltetec.shoplnk.mvp.model.UrlEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UrlEditModule {

    @Binds
    abstract UrlEditContract.Model bindUrlEditModel(UrlEditModel mode);
}
