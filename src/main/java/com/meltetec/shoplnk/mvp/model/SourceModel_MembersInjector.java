/*
 * Fills in a SourceModel's two injected fields. The constructor and create capture one Provider
 * for Gson and one for Application. injectMembers then fetches a value from each and assigns it
 * through the matching static setter.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceModel_MembersInjector implements MembersInjector<SourceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SourceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SourceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SourceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SourceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SourceModel instance, Gson mGson) {
    // The assignment is direct, without a setter on SourceModel, which works only because mGson
    // and mApplication are package-visible and this class is in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SourceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
