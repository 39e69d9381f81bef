/*
 * Sets the package-visible Gson and Application fields of a ProductPageModel. injectMembers pulls
 * one value from each provider per call and writes Gson first. The static inject methods let the
 * factory fill the same fields from values it already holds, without an injector.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPageModel_MembersInjector implements MembersInjector<ProductPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductPageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductPageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write, possible because mGson has package access and this class is in the
   * model's package.
   */
  public static void injectMGson(ProductPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
