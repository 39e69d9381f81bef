/*
 * Dagger module that answers CollectionChildContract.Model requests with CollectionChildModel,
 * built from that class's own binding.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.CollectionChildContract;
import com.meltetec.shoplnk.mvp.model.CollectionChildModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CollectionChildModule {

    @Binds
    abstract CollectionChildContract.Model bindCollectionChildModel(CollectionChildModel model);
}
