/*
 * Creates CollectionEditModel instances for Dagger. It keeps three providers; get passes the
 * repository manager to the constructor and then fills mGson and mApplication through
 * CollectionEditModel_MembersInjector's static setters. create builds a factory from the same
 * three providers.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionEditModel_Factory implements Factory<CollectionEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectionEditModel get() {
    // Constructor injection happens first because the fields can only be set on an existing
    // object. Every get call produces a separate model.
    CollectionEditModel instance = newInstance(repositoryManagerProvider.get());
    CollectionEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectionEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectionEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectionEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so its Gson and Application fields stay null until
   * set.
   */
  public static CollectionEditModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectionEditModel(repositoryManager);
  }
}
