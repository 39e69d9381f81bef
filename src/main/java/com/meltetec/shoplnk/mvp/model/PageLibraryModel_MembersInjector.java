/*
 * Sets the Gson and Application fields on a PageLibraryModel that was constructed elsewhere.
 * injectMembers pulls both values from the stored providers. The static setters take ready values,
 * which is how the model factory uses them without creating an injector.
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
public final class PageLibraryModel_MembersInjector implements MembersInjector<PageLibraryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageLibraryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PageLibraryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageLibraryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PageLibraryModel instance) {
    // One read from each provider per call: Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PageLibraryModel instance, Gson mGson) {
    // Writes the value as given, with no null check.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PageLibraryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
