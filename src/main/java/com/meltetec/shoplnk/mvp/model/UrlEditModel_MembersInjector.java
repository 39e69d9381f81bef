/*
 * Fills the injected fields of an existing UrlEditModel from two Providers. injectMembers calls
 * the two static setters in turn, and UrlEditModel_Factory.get uses the same setters right after
 * construction.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlEditModel_MembersInjector implements MembersInjector<UrlEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UrlEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UrlEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UrlEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UrlEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares
   * UrlEditModel's package; a null argument is stored as given.
   */
  public static void injectMGson(UrlEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UrlEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
