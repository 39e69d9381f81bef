/*
 * Dagger binding: wherever a component with this module injects PageCollectionListContract.Model,
 * it supplies PageCollectionListModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.PageCollectionListContract;
import com.meltetec.shoplnk.mvp.model.PageCollectionListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PageCollectionListModule {

    @Binds
    abstract PageCollectionListContract.Model bindPageCollectionListModel(PageCollectionListModel model);
}
