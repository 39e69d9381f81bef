/*
 * Writes mGson and mApplication into a BioPageEditModel that already exists. injectMembers reads
 * each provider once and passes the values to the static setters, which the factory also calls
 * right after construction. The fields have package access, so these setters belong to the model's
 * package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioPageEditModel_MembersInjector implements MembersInjector<BioPageEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioPageEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BioPageEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioPageEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BioPageEditModel instance) {
    // Each call asks the providers again, so injecting the same instance twice replaces both
    // fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BioPageEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BioPageEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
