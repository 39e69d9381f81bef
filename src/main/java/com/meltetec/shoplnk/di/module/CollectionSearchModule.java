/*
 * Dagger module mapping CollectionSearchContract.Model to CollectionSearchModel; @Binds adds no
 * factory code of its own.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.CollectionSearchContract;
import com.meltetec.shoplnk.mvp.model.CollectionSearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CollectionSearchModule {

    @Binds
    abstract CollectionSearchContract.Model bindCollectionSearchModel(CollectionSearchModel model);
}
