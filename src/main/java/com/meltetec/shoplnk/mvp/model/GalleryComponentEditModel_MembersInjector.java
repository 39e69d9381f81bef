/*
 * Writes Gson and Application into an existing GalleryComponentEditModel's package-private fields.
 * injectMembers reads each provider once and delegates to the static setters. The factory invokes
 * those same setters after construction, so both ways of building a model set the fields
 * identically.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryComponentEditModel_MembersInjector implements MembersInjector<GalleryComponentEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GalleryComponentEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GalleryComponentEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GalleryComponentEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GalleryComponentEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GalleryComponentEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores the argument as is, null included, and replaces any value set earlier.
   */
  public static void injectMApplication(GalleryComponentEditModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
