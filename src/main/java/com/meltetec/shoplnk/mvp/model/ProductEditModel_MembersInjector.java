/*
 * Fills the Gson and Application fields of an existing ProductEditModel from two providers. The
 * factory uses the static setters right after construction, while injectMembers serves callers
 * that keep an injector instance.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductEditModel_MembersInjector implements MembersInjector<ProductEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductEditModel instance) {
    // Values are fetched from the providers again on each call, and Gson is set before
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This direct assignment requires mGson to be accessible within this package.
   */
  public static void injectMGson(ProductEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
