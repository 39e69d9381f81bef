/*
 * Dagger module whose @Binds maps AccountContract.Model requests to an AccountModel instance.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.AccountContract;
import com.meltetec.shoplnk.mvp.model.AccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountModule {

    @Binds
    abstract AccountContract.Model bindAccountModel(AccountModel model);
}
