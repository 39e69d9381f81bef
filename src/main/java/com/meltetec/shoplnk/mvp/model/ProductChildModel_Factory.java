/*
 * Creates a ProductChildModel with its constructor argument and then fills its Gson and
 * Application fields through ProductChildModel_MembersInjector's static setters. Every get call
 * returns a new instance and queries all three providers again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductChildModel_Factory implements Factory<ProductChildModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductChildModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductChildModel get() {
    // Fields are injected only after the constructor returns, so the constructor must not depend
    // on them.
    ProductChildModel instance = newInstance(repositoryManagerProvider.get());
    ProductChildModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductChildModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductChildModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductChildModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without setting its fields, so mGson and mApplication remain null until they
   * are injected.
   */
  public static ProductChildModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductChildModel(repositoryManager);
  }
}
