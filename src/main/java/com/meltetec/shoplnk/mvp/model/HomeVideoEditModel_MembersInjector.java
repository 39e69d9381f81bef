/*
 * Sets mGson and mApplication on an existing HomeVideoEditModel. injectMembers reads one value
 * from each stored provider and passes it to the static setter for that field.
 * HomeVideoEditModel_Factory calls the same setters after constructing the model, so field
 * injection works the same whichever path is used.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoEditModel_MembersInjector implements MembersInjector<HomeVideoEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeVideoEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeVideoEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeVideoEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeVideoEditModel instance) {
    // The providers are read on each call; the injector holds no values between calls.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns directly, which relies on mGson in HomeVideoEditModel being package-private.
   */
  public static void injectMGson(HomeVideoEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeVideoEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
