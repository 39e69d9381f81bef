/*
 * Dagger binding: wherever a component with this module injects
 * ProfileComponentEditContract.Model, it supplies ProfileComponentEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ProfileComponentEditContract;
import com.meltetec.shoplnk.mvp.model.ProfileComponentEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProfileComponentEditModule {

    @Binds
    abstract ProfileComponentEditContract.Model bindProfileComponentEditModel(ProfileComponentEditModel model);
}
