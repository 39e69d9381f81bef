/*
 * Sets the injected Gson and Application fields on an existing SlideshowComponentEditModel.
 * injectMembers takes one value from each provider and hands it to the matching static setter. The
 * factory uses those same setters right after it constructs the model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideshowComponentEditModel_MembersInjector implements MembersInjector<SlideshowComponentEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SlideshowComponentEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SlideshowComponentEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SlideshowComponentEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SlideshowComponentEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the given value as it is; a null argument is stored as null.
   */
  public static void injectMGson(SlideshowComponentEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SlideshowComponentEditModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
