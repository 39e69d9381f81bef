/*
 * Supplies new CollectionChildModel objects to Dagger from providers for the repository manager,
 * Gson and Application. get builds the model with the repository manager, then sets the two fields
 * through CollectionChildModel_MembersInjector's static setters. create is a static shortcut for
 * the constructor.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionChildModel_Factory implements Factory<CollectionChildModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionChildModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The model exists only after newInstance, so field injection has to follow it. Each call yields
   * a fresh object and asks every provider once.
   */
  @Override
  public CollectionChildModel get() {
    CollectionChildModel instance = newInstance(repositoryManagerProvider.get());
    CollectionChildModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectionChildModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectionChildModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CollectionChildModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor argument, so mGson and mApplication stay null until something
   * injects them.
   */
  public static CollectionChildModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectionChildModel(repositoryManager);
  }
}
