/*
 * Assigns the Gson and Application fields of an existing CollectionChildModel. injectMembers reads
 * the values from the stored providers, while the static setters take the values directly; the
 * factory calls those setters too.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionChildModel_MembersInjector implements MembersInjector<CollectionChildModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionChildModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectionChildModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectionChildModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(CollectionChildModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay non-private and in this package. No null check
   * is made.
   */
  public static void injectMGson(CollectionChildModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectionChildModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
