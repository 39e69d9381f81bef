/*
 * Injects the Gson and Application fields of a ProfileComponentEditModel that already exists. The
 * two providers are read on every injectMembers call, Gson first. Each value goes through a public
 * static setter that ProfileComponentEditModel_Factory also calls.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileComponentEditModel_MembersInjector implements MembersInjector<ProfileComponentEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileComponentEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProfileComponentEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileComponentEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * A repeated call on the same instance replaces both fields with fresh provider results.
   */
  @Override
  public void injectMembers(ProfileComponentEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProfileComponentEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field directly, so it must remain visible from this package.
   */
  public static void injectMApplication(ProfileComponentEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
