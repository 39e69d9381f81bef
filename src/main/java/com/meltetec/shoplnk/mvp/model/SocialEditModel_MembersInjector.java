/*
 * Sets the Gson and Application fields of an already-built SocialEditModel. The constructor and
 * create only store the two providers. injectMembers takes one value from each provider and passes
 * it to a static setter that assigns the field directly.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialEditModel_MembersInjector implements MembersInjector<SocialEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialEditModel instance) {
    // Each injection calls get() on both providers again, so whether two instances share a Gson
    // depends on how those providers are scoped. The static setters write the fields directly,
    // which requires them to be non-private.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SocialEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SocialEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
