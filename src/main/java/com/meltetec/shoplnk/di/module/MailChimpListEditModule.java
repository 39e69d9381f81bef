/*
 * Dagger binding: a component with this module answers every request for
 * MailChimpListEditContract.Model with MailChimpListEditModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.MailChimpListEditContract;
import com.meltetec.shoplnk.mvp.model.MailChimpListEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MailChimpListEditModule {

    @Binds
    abstract MailChimpListEditContract.Model bindMailChimpListEditModel(MailChimpListEditModel model);
}
