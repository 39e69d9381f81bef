/*
 * Sets the Gson and Application fields of an existing HomeLogoEditModel from two stored providers.
 * injectMembers reads one value from each provider and passes it to the matching static setter.
 * The static setters can also be called alone by code that builds the model itself, as the
 * factories in this package do for their own models.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLogoEditModel_MembersInjector implements MembersInjector<HomeLogoEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeLogoEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeLogoEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeLogoEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeLogoEditModel instance) {
    // Each call reads both providers again, so whether the same Gson is reused depends on how
    // those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeLogoEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeLogoEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
