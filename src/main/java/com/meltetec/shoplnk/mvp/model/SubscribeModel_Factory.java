/*
 * Turns three providers into a ready SubscribeModel. get() constructs it with the repository
 * manager, then assigns mGson and mApplication with SubscribeModel_MembersInjector's static
 * setters. create wraps the constructor, and newInstance skips field injection entirely. The
 * providers are only stored until get() reads them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeModel_Factory implements Factory<SubscribeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubscribeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SubscribeModel get() {
    // Only the repository manager reaches the constructor. The other two dependencies are assigned
    // afterwards, so they are null during construction.
    SubscribeModel instance = newInstance(repositoryManagerProvider.get());
    SubscribeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SubscribeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // No caching takes place in this class, and each get() yields its own SubscribeModel instance.
    return instance;
  }

  public static SubscribeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubscribeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SubscribeModel newInstance(IRepositoryManager repositoryManager) {
    return new SubscribeModel(repositoryManager);
  }
}
