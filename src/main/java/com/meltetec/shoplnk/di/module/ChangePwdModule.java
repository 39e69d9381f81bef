/*
 * Dagger module binding ChangePwdContract.Model requests to a ChangePwdModel instance.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.ChangePwdContract;
import com.meltetec.shoplnk.mvp.model.ChangePwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangePwdModule {

    @Binds
    abstract ChangePwdContract.Model bindChangePwdModel(ChangePwdModel model);
}
