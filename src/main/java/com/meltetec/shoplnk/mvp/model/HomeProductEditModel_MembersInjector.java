/*
 * Sets mGson and mApplication on an existing HomeProductEditModel. injectMembers reads one value
 * from each stored provider and passes it to the static setter for that field.
 * HomeProductEditModel_Factory calls the same setters after constructing the model, so the two
 * paths cannot set the fields differently.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeProductEditModel_MembersInjector implements MembersInjector<HomeProductEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeProductEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeProductEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeProductEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeProductEditModel instance) {
    // Both providers are read again on each call; nothing is kept between calls.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns directly, which relies on mGson in HomeProductEditModel being package-private.
   */
  public static void injectMGson(HomeProductEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeProductEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
