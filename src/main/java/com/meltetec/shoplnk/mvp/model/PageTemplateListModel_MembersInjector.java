/*
 * Sets the Gson and Application fields of a PageTemplateListModel that already exists, taking
 * values from the two providers it was built with. The factory calls the static inject methods
 * right after construction, while injectMembers serves callers that hold an injector instance.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageTemplateListModel_MembersInjector implements MembersInjector<PageTemplateListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageTemplateListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PageTemplateListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageTemplateListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PageTemplateListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Gson is set before Application, and both values are fetched from their providers on every
    // call.
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field writes like this one need mGson to be accessible within this package.
   */
  public static void injectMGson(PageTemplateListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PageTemplateListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
