/*
 * Injects the Gson and Application fields into a constructed CollectionSearchModel. injectMembers
 * takes both values from its providers; the static setters take explicit values and are also what
 * the factory calls.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionSearchModel_MembersInjector implements MembersInjector<CollectionSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionSearchModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectionSearchModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectionSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(CollectionSearchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns straight into the field, so the model must keep mGson accessible from this package.
   * Null is accepted without checking.
   */
  public static void injectMGson(CollectionSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectionSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
