/*
 * Fills in the Gson and Application fields of a SystemModel that already exists. injectMembers()
 * pulls one value from each stored provider and passes it to the matching static setter.
 * SystemModel_Factory calls those same static setters right after it constructs the object, so
 * both paths set the fields the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemModel_MembersInjector implements MembersInjector<SystemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SystemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check; any earlier value in the field is overwritten.
   */
  public static void injectMGson(SystemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same as injectMGson: a direct assignment that replaces any earlier value.
   */
  public static void injectMApplication(SystemModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
