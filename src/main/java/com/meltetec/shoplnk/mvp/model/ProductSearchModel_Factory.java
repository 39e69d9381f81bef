/*
 * Builds ProductSearchModel instances for Dagger. get creates the model with the repository
 * manager via newInstance, then sets Gson and Application through the ProductSearchModel members
 * injector's static methods. Nothing is cached here, so each get call returns a new model and asks
 * all three providers again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchModel_Factory implements Factory<ProductSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductSearchModel get() {
    // Construction has to happen before the field writes, which need an existing instance; Gson is
    // set before Application.
    ProductSearchModel instance = newInstance(repositoryManagerProvider.get());
    ProductSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, leaving mGson and mApplication null until the injector's static
   * methods are called on the model.
   */
  public static ProductSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductSearchModel(repositoryManager);
  }
}
