/*
 * Dagger module that maps ContactContract.Model requests to a ContactModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ContactContract;
import com.meltetec.shoplnk.mvp.model.ContactModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContactModule {

    @Binds
    abstract ContactContract.Model bindContactModel(ContactModel model);
}
