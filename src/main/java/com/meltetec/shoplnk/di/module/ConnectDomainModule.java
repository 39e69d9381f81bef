/*
 * Dagger module whose @Binds answers ConnectDomainContract.Model requests with a
 * ConnectDomainModel.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ConnectDomainContract;
import com.meltetec.shoplnk.mvp.model.ConnectDomainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectDomainModule {

    @Binds
    abstract ConnectDomainContract.Model bindConnectDomainModel(ConnectDomainModel model);
}
