/*
 * Sets the Gson and Application fields on a PageLinkEditModel that already exists. injectMembers
 * takes both values from the stored providers, and the static setters take ready values, as the
 * model factory does when it calls them.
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
public final class PageLinkEditModel_MembersInjector implements MembersInjector<PageLinkEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageLinkEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PageLinkEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageLinkEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PageLinkEditModel instance) {
    // Gson is set before Application, each taken from its provider once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PageLinkEditModel instance, Gson mGson) {
    // Direct assignment, so a null value is stored as null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PageLinkEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
