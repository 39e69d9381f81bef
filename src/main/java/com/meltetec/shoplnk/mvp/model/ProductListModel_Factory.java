/*
 * Builds ProductListModel instances for Dagger. get creates the model with the repository manager
 * via newInstance, then sets Gson and Application through the members injector's static methods.
 * No instance is cached here, so every get call returns a new model and asks all three providers
 * again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListModel_Factory implements Factory<ProductListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductListModel get() {
    // The model has to exist before its fields can be written, so construction comes first, then
    // Gson, then Application.
    ProductListModel instance = newInstance(repositoryManagerProvider.get());
    ProductListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructor injection happens here; mGson and mApplication remain null until the
   * injector's static methods set them.
   */
  public static ProductListModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductListModel(repositoryManager);
  }
}
