/*
 * Writes Gson and Application into the fields of a ProductChildModel that already exists, using
 * the two providers it was built with. The factory calls the static methods after construction,
 * and injectMembers does the same job for a held injector.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductChildModel_MembersInjector implements MembersInjector<ProductChildModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductChildModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductChildModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductChildModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductChildModel instance) {
    // The providers are asked on every call, and Gson is always set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This works only because mGson is not private and the two classes share a package.
   */
  public static void injectMGson(ProductChildModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductChildModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
