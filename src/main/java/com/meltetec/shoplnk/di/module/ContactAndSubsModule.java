/*
 * Dagger module binding ContactAndSubsContract.Model to ContactAndSubsModel for any component that
 * includes this module.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ContactAndSubsContract;
import com.meltetec.shoplnk.mvp.model.ContactAndSubsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContactAndSubsModule {

    @Binds
    abstract ContactAndSubsContract.Model bindContactAndSubsModel(ContactAndSubsModel model);
}
