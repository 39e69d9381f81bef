/*
 * Creates ShopSettingsModel objects for injection. get() calls newInstance with the repository
 * manager, then sets the Gson and Application fields through the static setters of
 * ShopSettingsModel_MembersInjector. The providers are kept as given to create() or the
 * constructor and are queried again on every get(), so whether two models share a Gson depends on
 * that provider's scope.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSettingsModel_Factory implements Factory<ShopSettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopSettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShopSettingsModel get() {
    // The model must exist before its fields can be written, so the constructor argument is
    // resolved first.
    ShopSettingsModel instance = newInstance(repositoryManagerProvider.get());
    ShopSettingsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopSettingsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShopSettingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopSettingsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShopSettingsModel newInstance(IRepositoryManager repositoryManager) {
    return new ShopSettingsModel(repositoryManager);
  }
}
