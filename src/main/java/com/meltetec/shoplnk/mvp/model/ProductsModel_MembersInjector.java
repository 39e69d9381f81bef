/*
 * Sets the Gson and Application fields of an existing ProductsModel from two providers.
 * injectMembers reads Gson, then Application, and hands each value to a public static setter.
 * ProductsModel_Factory calls those same setters after construction, so both paths write the
 * fields the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsModel_MembersInjector implements MembersInjector<ProductsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProductsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The direct field write needs mGson to stay visible from this package.
   */
  public static void injectMGson(ProductsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
