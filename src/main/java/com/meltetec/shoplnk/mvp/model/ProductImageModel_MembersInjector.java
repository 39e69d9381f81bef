/*
 * Sets the two package-visible fields of a ProductImageModel from providers. injectMembers takes
 * one value from each provider per call and writes Gson before Application. The static inject
 * methods let the factory set the same fields from values it already holds, without creating an
 * injector.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductImageModel_MembersInjector implements MembersInjector<ProductImageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductImageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductImageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductImageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductImageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write, which works only because mGson has package access and this class sits in
   * the model's package.
   */
  public static void injectMGson(ProductImageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductImageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
