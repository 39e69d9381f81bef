/*
 * Dagger module that answers every AboutContract.Model request with an AboutModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.AboutContract;
import com.meltetec.shoplnk.mvp.model.AboutModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutModule {

    @Binds
    abstract AboutContract.Model bindAboutModel(AboutModel model);
}
