/*
 * Supplies SelectCollectionModel objects to the injection graph. get() builds one with the
 * repository manager, then injects Gson and then Application through
 * SelectCollectionModel_MembersInjector; create only stores the three providers. newInstance runs
 * the constructor alone, leaving the field-injected references null.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCollectionModel_Factory implements Factory<SelectCollectionModel> {
  /**
   * Held as providers rather than values, so each get() reads a current value from them.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCollectionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectCollectionModel get() {
    // The repository manager must go through the constructor because the base class takes it
    // there; the other two follow as fields.
    SelectCollectionModel instance = new SelectCollectionModel(repositoryManagerProvider.get());
    SelectCollectionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCollectionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCollectionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCollectionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCollectionModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectCollectionModel(repositoryManager);
  }
}
