/*
 * Assigns the Gson and Application fields of a UrlBuilderModel that already exists.
 * injectMembers() draws one value from each stored provider and passes it to the matching static
 * setter. UrlBuilderModel_Factory calls the same static setters right after construction, so the
 * fields end up set identically on either route.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlBuilderModel_MembersInjector implements MembersInjector<UrlBuilderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UrlBuilderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UrlBuilderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UrlBuilderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UrlBuilderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct assignment with no null check; it replaces whatever was there.
   */
  public static void injectMGson(UrlBuilderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Like injectMGson, this overwrites the field with no check.
   */
  public static void injectMApplication(UrlBuilderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
