/*
 * Produces SEOSettingsModel instances for Dagger by calling the constructor with the repository
 * manager. It then sets mGson and mApplication through the static setters of
 * SEOSettingsModel_MembersInjector. Each get call makes a new model and reads every provider once.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SEOSettingsModel_Factory implements Factory<SEOSettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SEOSettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SEOSettingsModel get() {
    // Constructor first, fields second: the SEOSettingsModel constructor runs while mGson and
    // mApplication are still null.
    SEOSettingsModel instance = newInstance(repositoryManagerProvider.get());
    SEOSettingsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SEOSettingsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them; values are fetched only inside get.
   */
  public static SEOSettingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SEOSettingsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so both fields stay null until set.
   */
  public static SEOSettingsModel newInstance(IRepositoryManager repositoryManager) {
    return new SEOSettingsModel(repositoryManager);
  }
}
