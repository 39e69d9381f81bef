/*
 * Dagger module binding CollectionEditContract.Model to CollectionEditModel, so injected code
 * receives CollectionEditModel for the contract type.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.CollectionEditContract;
import com.meltetec.shoplnk.mvp.model.CollectionEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CollectionEditModule {

    @Binds
    abstract CollectionEditContract.Model bindCollectionEditModel(CollectionEditModel model);
}
