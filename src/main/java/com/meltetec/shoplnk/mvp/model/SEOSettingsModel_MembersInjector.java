/*
 * Sets the Gson and Application fields of an already built SEOSettingsModel from two providers.
 * injectMembers reads each provider on every call, Gson first. It routes the values through public
 * static setters that SEOSettingsModel_Factory also uses after construction.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SEOSettingsModel_MembersInjector implements MembersInjector<SEOSettingsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SEOSettingsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SEOSettingsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SEOSettingsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SEOSettingsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SEOSettingsModel instance, Gson mGson) {
    // The setter writes the field directly, so mGson must stay visible from this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SEOSettingsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
