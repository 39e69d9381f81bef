/*
 * Supplies BioTabCustomizeModel instances to Dagger. get() builds the model through its
 * constructor with the repository manager, then assigns Gson and Application with the members
 * injector's static setters. Each of the three stored providers is asked for a value once per
 * get(). Nothing is cached here, so two get() calls yield two separate models.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioTabCustomizeModel_Factory implements Factory<BioTabCustomizeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioTabCustomizeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BioTabCustomizeModel get() {
    // The constructor runs first, and the fields are filled only afterwards, so the constructor
    // must not depend on mGson or mApplication.
    BioTabCustomizeModel instance = newInstance(repositoryManagerProvider.get());
    BioTabCustomizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BioTabCustomizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BioTabCustomizeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioTabCustomizeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BioTabCustomizeModel newInstance(IRepositoryManager repositoryManager) {
    return new BioTabCustomizeModel(repositoryManager);
  }
}
