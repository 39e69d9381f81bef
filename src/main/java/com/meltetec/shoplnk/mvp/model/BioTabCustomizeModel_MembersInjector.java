/*
 * Assigns Gson and Application to a BioTabCustomizeModel that has already been constructed.
 * injectMembers pulls one value from each provider and delegates to the static setters, which the
 * factory also calls without going through injectMembers. Direct field writes work because the
 * fields have package access and this class shares the package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioTabCustomizeModel_MembersInjector implements MembersInjector<BioTabCustomizeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioTabCustomizeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BioTabCustomizeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioTabCustomizeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BioTabCustomizeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BioTabCustomizeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BioTabCustomizeModel instance, Application mApplication) {
    // Stores whatever value is given, null included; a null instance throws NullPointerException.
    instance.mApplication = mApplication;
  }
}
