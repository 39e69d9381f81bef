/*
 * Fills the Gson and Application fields of a HomeLayoutEditModel after it has been constructed.
 * injectMembers pulls one value from each stored Provider and gives it to the matching static
 * setter; HomeLayoutEditModel_Factory calls the same setters directly once the constructor has
 * run.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLayoutEditModel_MembersInjector implements MembersInjector<HomeLayoutEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeLayoutEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeLayoutEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeLayoutEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeLayoutEditModel instance) {
    // Providers are read on every call, so injecting again can overwrite both fields, even after
    // onDestroy has set them to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeLayoutEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeLayoutEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
