/*
 * Fills the Gson and Application fields of a ProductSearchModel from two Dagger providers held by
 * this injector. injectMembers reads each provider once per call, Gson first, and passes the
 * values to the public static setters, so callers that already hold values can skip the providers.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchModel_MembersInjector implements MembersInjector<ProductSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductSearchModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductSearchModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductSearchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProductSearchModel instance, Gson mGson) {
    // Writes the field directly, so ProductSearchModel must keep mGson visible to this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
