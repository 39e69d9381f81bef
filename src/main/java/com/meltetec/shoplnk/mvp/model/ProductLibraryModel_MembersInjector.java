/*
 * Fills the package-visible Gson and Application fields of a ProductLibraryModel. injectMembers
 * asks each provider for one value per call and writes Gson first. The static inject methods serve
 * the factory, which already holds the values and needs no injector instance.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductLibraryModel_MembersInjector implements MembersInjector<ProductLibraryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductLibraryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductLibraryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductLibraryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductLibraryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment, possible only because mGson has package access and this class shares
   * the model's package.
   */
  public static void injectMGson(ProductLibraryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductLibraryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
