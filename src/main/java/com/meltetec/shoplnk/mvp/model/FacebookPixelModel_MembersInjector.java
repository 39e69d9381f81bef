/*
 * Fills the Gson and Application fields of an already constructed FacebookPixelModel.
 * injectMembers gets one value from each stored provider, and the static setters take values the
 * caller already has, which is how the model's factory uses them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookPixelModel_MembersInjector implements MembersInjector<FacebookPixelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FacebookPixelModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FacebookPixelModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FacebookPixelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written first, then Application. Repeated calls query the providers again and
   * overwrite both fields.
   */
  @Override
  public void injectMembers(FacebookPixelModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FacebookPixelModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FacebookPixelModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
