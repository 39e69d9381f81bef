/*
 * Dagger binding: wherever a component with this module injects PostListContract.Model, it
 * supplies PostListModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PostListContract;
import com.meltetec.shoplnk.mvp.model.PostListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostListModule {

    @Binds
    abstract PostListContract.Model bindPostListModel(PostListModel model);
}
