/*
 * Builds ProductPageModel instances for Dagger. get creates the model with the repository manager
 * via newInstance and then sets Gson and Application through the members injector's static
 * methods. The factory keeps no instance, so each get call makes a new model and queries every
 * provider again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPageModel_Factory implements Factory<ProductPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductPageModel get() {
    // Construction must precede the field writes, which need an existing object; Gson is then set
    // before Application.
    ProductPageModel instance = newInstance(repositoryManagerProvider.get());
    ProductPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so a model built here has null mGson and mApplication until they
   * are set separately.
   */
  public static ProductPageModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductPageModel(repositoryManager);
  }
}
