/*
 * Creates HomeLogoEditModel instances for Dagger. get builds the model with a repository manager
 * from its provider, then sets mGson and mApplication through HomeLogoEditModel_MembersInjector's
 * static setters. Each call to get reads all three providers again and returns a new instance; no
 * copy is kept here.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLogoEditModel_Factory implements Factory<HomeLogoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeLogoEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeLogoEditModel get() {
    // The constructor has to run first, since the two setters write onto the instance it returns.
    HomeLogoEditModel instance = new HomeLogoEditModel(repositoryManagerProvider.get());
    HomeLogoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeLogoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeLogoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeLogoEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until something injects
   * them.
   */
  public static HomeLogoEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeLogoEditModel(repositoryManager);
  }
}
