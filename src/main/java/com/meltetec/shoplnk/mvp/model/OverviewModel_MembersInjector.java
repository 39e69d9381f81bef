/*
 * Fills the Gson and Application fields of an OverviewModel that already exists. It does this
 * either through injectMembers, using the stored providers, or through the static setters, which
 * the model factory calls directly with values it already holds.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewModel_MembersInjector implements MembersInjector<OverviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OverviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OverviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OverviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OverviewModel instance) {
    // Each call pulls a value from both providers, setting Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Static, so a caller that holds a value rather than a provider can set the field without
  // building an injector; the value is assigned as given, with no null check.
  public static void injectMGson(OverviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OverviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
