/*
 * Injects Gson and Application into an existing StoreInfoModel. Providers captured at construction
 * are read when injectMembers runs, and each value goes through a static setter that assigns the
 * field directly. StoreInfoModel_Factory also uses these setters after calling the constructor.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreInfoModel_MembersInjector implements MembersInjector<StoreInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreInfoModel instance) {
    // Both providers are queried on every injection. Nothing here guards against a provider
    // returning null, so a null would be stored as is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoreInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
