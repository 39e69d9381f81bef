/*
 * Sets the Gson and Application fields on a TabModel that has already been built. injectMembers()
 * draws one value from each stored provider and hands it to the matching static setter.
 * TabModel_Factory uses the same static setters directly after construction, so both routes assign
 * the fields identically.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabModel_MembersInjector implements MembersInjector<TabModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TabModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TabModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TabModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TabModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct assignment with no null check; it replaces whatever the field held.
   */
  public static void injectMGson(TabModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Like injectMGson, this overwrites the field without any check.
   */
  public static void injectMApplication(TabModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
