/*
 * Dagger module mapping SocialEditContract.Model to SocialEditModel; the abstract @Binds method
 * needs no body, since Dagger generates the binding.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SocialEditContract;
import com.meltetec.shoplnk.mvp.model.SocialEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialEditModule {
    @Binds
    abstract SocialEditContract.Model bindSocialEditModel(SocialEditModel model);
}
