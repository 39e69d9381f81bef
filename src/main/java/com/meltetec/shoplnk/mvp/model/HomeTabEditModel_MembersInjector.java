/*
 * Sets mGson and mApplication on an existing HomeTabEditModel. injectMembers reads one value from
 * each stored provider and hands it to the static setter for that field. HomeTabEditModel_Factory
 * uses these same setters right after constructing the model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTabEditModel_MembersInjector implements MembersInjector<HomeTabEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeTabEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeTabEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeTabEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeTabEditModel instance) {
    // Each call reads both providers again; whether the same Gson comes back depends on the
    // provider's scope.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment works because mGson in HomeTabEditModel is package-private.
   */
  public static void injectMGson(HomeTabEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeTabEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
