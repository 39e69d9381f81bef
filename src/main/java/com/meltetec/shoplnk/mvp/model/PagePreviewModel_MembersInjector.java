/*
 * Fills the two field dependencies of an already constructed PagePreviewModel, a Gson and an
 * Application, from the providers it holds. A caller can create one injector and call
 * injectMembers for each instance, or call the static inject methods directly with values it
 * already has.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagePreviewModel_MembersInjector implements MembersInjector<PagePreviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PagePreviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PagePreviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PagePreviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PagePreviewModel instance) {
    // Each call asks both providers again, so whether two instances share one Gson depends on how
    // those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The method is static so a factory can set the field without an injector object, and it writes
   * the field directly, so mGson must stay visible within this package.
   */
  public static void injectMGson(PagePreviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PagePreviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
