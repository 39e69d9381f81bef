/*
 * Sets the Gson and Application fields of an existing HomeMenuEditModel from two stored providers.
 * injectMembers reads one value from each provider and hands it to the matching static setter.
 * HomeMenuEditModel_Factory calls those setters directly, right after it constructs the model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMenuEditModel_MembersInjector implements MembersInjector<HomeMenuEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMenuEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeMenuEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeMenuEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeMenuEditModel instance) {
    // Gson is set before Application; neither setter reads the other field, so this order has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which works because mGson in HomeMenuEditModel is package-private
   * rather than private.
   */
  public static void injectMGson(HomeMenuEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeMenuEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
