/*
 * Builds a ProductDetailModel by passing the repository manager to its constructor and then
 * setting Gson and Application through ProductDetailModel_MembersInjector. Each get call yields a
 * new model, and all three providers are asked again every time.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailModel_Factory implements Factory<ProductDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductDetailModel get() {
    // Construction comes first and field injection second, so the constructor cannot use the
    // injected fields.
    ProductDetailModel instance = newInstance(repositoryManagerProvider.get());
    ProductDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are still null, because no field injection
   * happens here.
   */
  public static ProductDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductDetailModel(repositoryManager);
  }
}
