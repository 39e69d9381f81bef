/*
 * Fills the Gson and Application fields of an IgFeedListModel that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the static setters. The
 * factory calls the same setters directly, so the fields are written the same way on both paths.
 * The fields are package-visible, which is why this class shares the model's package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IgFeedListModel_MembersInjector implements MembersInjector<IgFeedListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IgFeedListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IgFeedListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IgFeedListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IgFeedListModel instance) {
    // The providers are read on every call, so separate models get whatever the providers hand out
    // at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IgFeedListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IgFeedListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
