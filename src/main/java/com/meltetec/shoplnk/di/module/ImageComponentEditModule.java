/*
 * Dagger binding: wherever a component with this module injects ImageComponentEditContract.Model,
 * it supplies ImageComponentEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ImageComponentEditContract;
import com.meltetec.shoplnk.mvp.model.ImageComponentEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImageComponentEditModule {

    @Binds
    abstract ImageComponentEditContract.Model bindImageComponentEditModel(ImageComponentEditModel model);
}
