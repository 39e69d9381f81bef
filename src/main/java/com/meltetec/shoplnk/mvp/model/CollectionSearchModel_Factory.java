package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces CollectionSearchModel objects for Dagger. It stores providers for the repository
 * manager, Gson and Application. get constructs the model with the repository manager and then
 * injects the remaining two fields via CollectionSearchModel_MembersInjector's static setters. The
 * static create simply wraps the constructor.
 */
public final class CollectionSearchModel_Factory implements Factory<CollectionSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectionSearchModel get() {
    // The constructor must run before the fields can be set, so newInstance comes first. Each call
    // reads every provider once and returns a new model.
    CollectionSearchModel instance = newInstance(repositoryManagerProvider.get());
    CollectionSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectionSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectionSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectionSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; callers get a model whose Gson and Application fields are
   * still null.
   */
  public static CollectionSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectionSearchModel(repositoryManager);
  }
}
