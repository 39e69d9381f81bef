/*
 * Sets mGson and mApplication on a CollectionEditModel that already exists. injectMembers pulls
 * both values from providers, while the static setters accept values directly and are shared with
 * the factory.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionEditModel_MembersInjector implements MembersInjector<CollectionEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectionEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectionEditModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(CollectionEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, which needs the target field to stay visible within this package. A
   * null argument is stored as is.
   */
  public static void injectMGson(CollectionEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectionEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
