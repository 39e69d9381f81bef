/*
 * Supplies StoreInfoModel instances. get() first calls newInstance with the repository manager
 * from its provider. It then injects Gson and Application through StoreInfoModel_MembersInjector's
 * static setters, and returns the finished object. create and the constructor only keep the three
 * providers for later get() calls.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreInfoModel_Factory implements Factory<StoreInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreInfoModel get() {
    // The constructor receives only the repository manager. The Gson and Application fields are
    // still null until the two lines that follow.
    StoreInfoModel instance = newInstance(repositoryManagerProvider.get());
    StoreInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // This factory holds no reference to what it returns, so a fresh StoreInfoModel comes back on
    // each call.
    return instance;
  }

  public static StoreInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreInfoModel(repositoryManager);
  }
}
