/*
 * Assigns Gson and Application to a DelAccountModel after construction. injectMembers asks each
 * stored provider once, and the static setters are also called on their own by the model's factory
 * with values it has already fetched.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelAccountModel_MembersInjector implements MembersInjector<DelAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DelAccountModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DelAccountModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DelAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Providers are queried again on each call, and fields are written in the order Gson, then
   * Application.
   */
  @Override
  public void injectMembers(DelAccountModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DelAccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DelAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
