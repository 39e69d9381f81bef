/*
 * Writes the package-visible Gson and Application fields of a ProductListModel. injectMembers
 * takes one value from each provider per call, Gson first. The static inject methods let the
 * factory set the fields with values it already has, without an injector instance.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListModel_MembersInjector implements MembersInjector<ProductListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct assignment, which needs mGson to have package access and this class to share the
   * model's package.
   */
  public static void injectMGson(ProductListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
