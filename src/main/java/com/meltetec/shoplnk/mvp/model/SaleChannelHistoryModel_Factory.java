/*
 * Creates SaleChannelHistoryModel for the injector: get() calls the constructor with the
 * repository manager from its provider, then sets the Gson and Application fields in that order
 * through the members injector. The static create wraps three providers in a new factory, while
 * newInstance skips field injection and leaves both fields null.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleChannelHistoryModel_Factory implements Factory<SaleChannelHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleChannelHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleChannelHistoryModel get() {
    // A new model per call; the providers are asked anew each time, so their own scoping decides
    // whether values are shared.
    SaleChannelHistoryModel instance = new SaleChannelHistoryModel(repositoryManagerProvider.get());
    SaleChannelHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SaleChannelHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleChannelHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleChannelHistoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SaleChannelHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleChannelHistoryModel(repositoryManager);
  }
}
