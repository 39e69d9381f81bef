/*
 * Assigns mGson and mApplication on an existing BioButtonEditModel. injectMembers takes one value
 * from each provider and routes it through the static setters, which the model's factory also
 * calls after construction. The fields have package access, so these setters live in the model's
 * package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioButtonEditModel_MembersInjector implements MembersInjector<BioButtonEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioButtonEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BioButtonEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioButtonEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BioButtonEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check, so a later call replaces the previous Gson.
   */
  public static void injectMGson(BioButtonEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BioButtonEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
