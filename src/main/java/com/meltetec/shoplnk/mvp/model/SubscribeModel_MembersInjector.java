/*
 * Sets mGson and mApplication on an existing SubscribeModel from two stored providers.
 * injectMembers reads both providers and passes the values to the static setters, which
 * SubscribeModel_Factory also calls directly after the constructor.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeModel_MembersInjector implements MembersInjector<SubscribeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubscribeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SubscribeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubscribeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SubscribeModel instance) {
    // Both fields are overwritten on every call, because the setters assign without checking for
    // an existing value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SubscribeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SubscribeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
