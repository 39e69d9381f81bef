/*
 * Builds ProductImageModel instances for Dagger. get constructs the model with the repository
 * manager through newInstance, then sets its Gson and Application fields through the members
 * injector's static methods. The factory holds no instance of its own, so each get call builds a
 * new model and queries all three providers again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductImageModel_Factory implements Factory<ProductImageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductImageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductImageModel get() {
    // The constructor step has to come first because fields can only be set on an existing object;
    // the two inject calls then fill mGson and mApplication in that order.
    ProductImageModel instance = newInstance(repositoryManagerProvider.get());
    ProductImageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductImageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductImageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductImageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so a model built this way keeps null mGson and mApplication
   * until the injector's static methods are called on it.
   */
  public static ProductImageModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductImageModel(repositoryManager);
  }
}
