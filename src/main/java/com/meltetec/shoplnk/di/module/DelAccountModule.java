/*
 * Dagger module mapping DelAccountContract.Model to DelAccountModel through @Binds, with no
 * factory method.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.DelAccountContract;
import com.meltetec.shoplnk.mvp.model.DelAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DelAccountModule {

    @Binds
    abstract DelAccountContract.Model bindDelAccountModel(DelAccountModel model);
}
