/*
 * Puts Gson and Application into an already built ChangePwdModel. injectMembers reads each
 * provider once and forwards the value to its static setter, which the factory also invokes
 * directly. The writes reach the fields because they are package-private and this class sits in
 * the same package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdModel_MembersInjector implements MembersInjector<ChangePwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangePwdModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangePwdModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangePwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangePwdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChangePwdModel instance, Gson mGson) {
    // A null value is stored unchanged; passing a null instance throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChangePwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
