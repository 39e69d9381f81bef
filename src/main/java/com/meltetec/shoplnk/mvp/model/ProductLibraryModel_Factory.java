/*
 * Builds ProductLibraryModel instances for Dagger. get creates the model with the repository
 * manager through newInstance, then sets Gson and Application through the members injector's
 * static methods. Nothing is cached, so every get call yields a new model and queries each
 * provider once more.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductLibraryModel_Factory implements Factory<ProductLibraryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductLibraryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProductLibraryModel get() {
    // Construction must come first because the field writes need an existing instance; the Gson
    // field is then filled before the Application field.
    ProductLibraryModel instance = newInstance(repositoryManagerProvider.get());
    ProductLibraryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProductLibraryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProductLibraryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProductLibraryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so mGson and mApplication stay null on a model built this way until
   * they are set separately.
   */
  public static ProductLibraryModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductLibraryModel(repositoryManager);
  }
}
