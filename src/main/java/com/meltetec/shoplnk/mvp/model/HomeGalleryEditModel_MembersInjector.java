/*
 * Sets the Gson and Application fields of a HomeGalleryEditModel that already exists.
 * injectMembers takes one value from each stored Provider and passes it to the matching static
 * setter, and HomeGalleryEditModel_Factory calls those same setters directly after construction.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGalleryEditModel_MembersInjector implements MembersInjector<HomeGalleryEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeGalleryEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeGalleryEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeGalleryEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeGalleryEditModel instance) {
    // The providers are read again on every call, so a repeated injection can replace both fields,
    // even after onDestroy has nulled them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeGalleryEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeGalleryEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
