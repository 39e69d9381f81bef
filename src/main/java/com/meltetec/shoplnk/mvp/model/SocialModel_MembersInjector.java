/*
 * Completes a SocialModel after construction by assigning its mGson and mApplication fields from
 * stored providers. SocialModel_Factory calls the static setters itself after the constructor.
 * injectMembers does the same for an instance created elsewhere.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialModel_MembersInjector implements MembersInjector<SocialModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SocialModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SocialModel instance) {
    // The order of the two setters does not matter, since neither reads the other field. Each call
    // to get() may or may not return a shared instance, depending on the provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SocialModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SocialModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
