/*
 * Assigns a SubsEditModel's Gson and Application fields after it has been constructed. The two
 * providers are stored once, through the constructor or create. Each injectMembers call reads both
 * providers and passes the results to the static setters.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubsEditModel_MembersInjector implements MembersInjector<SubsEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubsEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SubsEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubsEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SubsEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SubsEditModel instance, Gson mGson) {
    // Direct field assignment, so it replaces any earlier value, including one injected before.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SubsEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
