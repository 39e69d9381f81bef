/*
 * Creates HomeLayoutEditModel instances for Dagger. get constructs the model with a repository
 * manager taken from its provider, then sets mGson and mApplication through
 * HomeLayoutEditModel_MembersInjector's static setters. Each call to get reads all three providers
 * again and returns a new object; this class keeps no copy of what it made.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLayoutEditModel_Factory implements Factory<HomeLayoutEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeLayoutEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeLayoutEditModel get() {
    // Construction must come first, because the two setters write onto the instance built here.
    HomeLayoutEditModel instance = new HomeLayoutEditModel(repositoryManagerProvider.get());
    HomeLayoutEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeLayoutEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeLayoutEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeLayoutEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped on this path, so mGson and mApplication stay null unless they are
   * injected afterward.
   */
  public static HomeLayoutEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeLayoutEditModel(repositoryManager);
  }
}
