/*
 * Creates GoogleAnalyticsModel instances for Dagger. get first builds the model with a repository
 * manager from its provider, then writes the Gson and Application fields through
 * GoogleAnalyticsModel_MembersInjector's static setters. Every call to get reads the three
 * providers again and returns a fresh object; this class caches nothing.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalyticsModel_Factory implements Factory<GoogleAnalyticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoogleAnalyticsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoogleAnalyticsModel get() {
    // Field injection has to follow the constructor, since the setters need the instance it
    // returns.
    GoogleAnalyticsModel instance = new GoogleAnalyticsModel(repositoryManagerProvider.get());
    GoogleAnalyticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GoogleAnalyticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GoogleAnalyticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GoogleAnalyticsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path skips field injection, so the returned model holds null mGson and mApplication
   * unless they are injected later.
   */
  public static GoogleAnalyticsModel newInstance(IRepositoryManager repositoryManager) {
    return new GoogleAnalyticsModel(repositoryManager);
  }
}
