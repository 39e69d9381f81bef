/*
 * Returns a ProductEditModel that is fully wired: the constructor gets the repository manager,
 * then ProductEditModel_MembersInjector's static setters fill Gson and Application. Each get call
 * makes a new instance from fresh provider values.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductEditModel_Factory implements Factory<ProductEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductEditModel get() {
    // The fields are set only after the constructor returns, so the constructor cannot depend on
    // them.
    ProductEditModel instance = newInstance(repositoryManagerProvider.get());
    ProductEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No fields are injected here, so a model built this way keeps null Gson and Application until
   * something sets them.
   */
  public static ProductEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductEditModel(repositoryManager);
  }
}
