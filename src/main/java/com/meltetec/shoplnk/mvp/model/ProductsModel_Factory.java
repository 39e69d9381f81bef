/*
 * Builds a ProductsModel for Dagger in two steps: the constructor takes the repository manager,
 * then the static setters of ProductsModel_MembersInjector set the Gson and Application fields.
 * Each get call creates a new instance and reads each of the three providers once.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsModel_Factory implements Factory<ProductsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductsModel get() {
    // Fields are filled only after the constructor returns, so the ProductsModel constructor sees
    // mGson and mApplication still null.
    ProductsModel instance = newInstance(repositoryManagerProvider.get());
    ProductsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without any field injection, so callers using this directly must set both fields
   * themselves.
   */
  public static ProductsModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductsModel(repositoryManager);
  }
}
