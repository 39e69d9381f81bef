/*
 * Dagger binding: wherever a component with this module injects MailChimpContract.Model, it
 * supplies MailChimpModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.MailChimpContract;
import com.meltetec.shoplnk.mvp.model.MailChimpModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MailChimpModule {

    @Binds
    abstract MailChimpContract.Model bindMailChimpModel(MailChimpModel model);
}
