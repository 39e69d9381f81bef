/*
 * Dagger binding: a component with this module answers every request for IgFeedListContract.Model
 * with IgFeedListModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.IgFeedListContract;
import com.meltetec.shoplnk.mvp.model.IgFeedListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IgFeedListModule {

    @Binds
    abstract IgFeedListContract.Model bindIgFeedListModel(IgFeedListModel model);
}
