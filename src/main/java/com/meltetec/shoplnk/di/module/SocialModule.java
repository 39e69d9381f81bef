/*
 * Dagger module that answers a request for SocialContract.Model with SocialModel, which Dagger
 * must be able to build.
 */
package com.meltetec.shoplnk.di.module;

import com.meltetec.shoplnk.mvp.contract.SocialContract;
import com.meltetec.shoplnk.mvp.model.SocialModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SocialModule {
    @Binds
    abstract SocialContract.Model bindSocialModel(SocialModel model);
}
