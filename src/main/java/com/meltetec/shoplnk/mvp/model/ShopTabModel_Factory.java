/*
 * Builds ShopTabModel instances for the dependency graph. get() runs newInstance with the
 * repository manager, then sets Gson and Application through the static setters of
 * ShopTabModel_MembersInjector. Every get() queries all three providers again, so each call makes
 * a new model, while any sharing of values depends on provider scope.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopTabModel_Factory implements Factory<ShopTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShopTabModel get() {
    // The constructor runs first, since the setters write into this instance.
    ShopTabModel instance = newInstance(repositoryManagerProvider.get());
    ShopTabModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopTabModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShopTabModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopTabModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only and leaves the field-injected members for the caller or get() to
   * set.
   */
  public static ShopTabModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopTabModel(repositoryManager);
  }
}
