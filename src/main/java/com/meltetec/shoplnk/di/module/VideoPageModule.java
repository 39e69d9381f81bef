/*
 * Dagger module that supplies VideoPageModel wherever VideoPageContract.Model is injected, through
 * one abstract @Binds method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.VideoPageContract;
import com.meltetec.shoplnk.mvp.model.VideoPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoPageModule {
    @Binds
    abstract VideoPageContract.Model bindVideoPageModel(VideoPageModel model);

}
