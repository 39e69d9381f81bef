/*
 * Builds UrlEditModel instances for injection from three Providers. get constructs the model with
 * the repository manager and then writes the two fields through UrlEditModel_MembersInjector, so a
 * model is complete only after both steps. newInstance constructs without field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlEditModel_Factory implements Factory<UrlEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UrlEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks all three providers again and builds a new model; the constructor must run
   * first because the fields can only be written on an existing instance.
   */
  @Override
  public UrlEditModel get() {
    UrlEditModel instance = new UrlEditModel(repositoryManagerProvider.get());
    UrlEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UrlEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UrlEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UrlEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has mGson and mApplication still null; the caller must inject them before anything
   * reads them.
   */
  public static UrlEditModel newInstance(IRepositoryManager repositoryManager) {
    return new UrlEditModel(repositoryManager);
  }
}
