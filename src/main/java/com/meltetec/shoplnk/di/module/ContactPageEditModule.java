/*
 * Dagger module whose @Binds supplies ContactPageEditModel wherever ContactPageEditContract.Model
 * is injected.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ContactPageEditContract;
import com.meltetec.shoplnk.mvp.model.ContactPageEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContactPageEditModule {

    @Binds
    abstract ContactPageEditContract.Model bindContactPageEditModel(ContactPageEditModel model);
}
