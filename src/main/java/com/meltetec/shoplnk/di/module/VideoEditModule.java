/*
 * Dagger module binding VideoEditContract.Model to VideoEditModel; VideoEditModel must itself be
 * obtainable from the Dagger graph.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.VideoEditContract;
import com.meltetec.shoplnk.mvp.model.VideoEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoEditModule {

    @Binds
    abstract VideoEditContract.Model bindVideoEditModel(VideoEditModel model);
}
