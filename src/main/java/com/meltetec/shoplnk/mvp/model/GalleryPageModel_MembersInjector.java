/*
 * Injects the Gson and Application fields of an already built GalleryPageModel, each from its own
 * Provider. injectMembers reads both providers once per call and passes the values to the static
 * setters, which GalleryPageModel_Factory also calls right after running the constructor.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPageModel_MembersInjector implements MembersInjector<GalleryPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GalleryPageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GalleryPageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GalleryPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GalleryPageModel instance) {
    // A second call overwrites both fields with whatever the providers return next, even after
    // onDestroy has set them to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GalleryPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GalleryPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
