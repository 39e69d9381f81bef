/*
 * Sets the Gson and Application fields on an existing PageCollectionListModel. injectMembers takes
 * both values from the providers given at creation. The static setters let the model factory
 * assign values it already holds without creating an injector.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageCollectionListModel_MembersInjector implements MembersInjector<PageCollectionListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageCollectionListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PageCollectionListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageCollectionListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PageCollectionListModel instance) {
    // Gson is fetched and set first, then Application; each provider is read once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PageCollectionListModel instance, Gson mGson) {
    // Assigns the value as given; a null from the caller leaves the field null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PageCollectionListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
