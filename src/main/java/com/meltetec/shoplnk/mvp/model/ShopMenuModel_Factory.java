/*
 * Supplies ShopMenuModel instances to the injection graph. get() constructs the model with the
 * repository manager through newInstance, then sets its Gson and Application through the static
 * setters of ShopMenuModel_MembersInjector. create() only wraps the three providers. Nothing is
 * resolved until get() runs, and each get() asks every provider again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopMenuModel_Factory implements Factory<ShopMenuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopMenuModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShopMenuModel get() {
    ShopMenuModel instance = newInstance(repositoryManagerProvider.get());
    ShopMenuModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopMenuModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShopMenuModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopMenuModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and does not set mGson or mApplication, so callers that use this
   * alone must inject those fields separately.
   */
  public static ShopMenuModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopMenuModel(repositoryManager);
  }
}
