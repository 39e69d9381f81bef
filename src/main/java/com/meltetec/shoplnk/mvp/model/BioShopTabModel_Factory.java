/*
 * Builds BioShopTabModel instances for Dagger. get() calls the constructor with the repository
 * manager, then sets Gson and Application through the members injector's static setters. The three
 * providers are stored once at construction and each is read once per get(). The factory keeps no
 * built instance, so every get() returns a new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioShopTabModel_Factory implements Factory<BioShopTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioShopTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BioShopTabModel get() {
    // Constructor injection happens before field injection, so during the constructor the model
    // cannot see mGson or mApplication.
    BioShopTabModel instance = newInstance(repositoryManagerProvider.get());
    BioShopTabModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BioShopTabModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BioShopTabModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioShopTabModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BioShopTabModel newInstance(IRepositoryManager repositoryManager) {
    return new BioShopTabModel(repositoryManager);
  }
}
