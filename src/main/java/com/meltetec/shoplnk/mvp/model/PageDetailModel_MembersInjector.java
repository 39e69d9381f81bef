/*
 * Injects Gson and Application into a PageDetailModel that already exists. injectMembers reads the
 * stored providers, while the static setters accept plain values so the model factory can use them
 * directly.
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
public final class PageDetailModel_MembersInjector implements MembersInjector<PageDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PageDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PageDetailModel instance) {
    // Each call reads both providers once, setting Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PageDetailModel instance, Gson mGson) {
    // Assigns the value directly; a null argument leaves the field null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PageDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
