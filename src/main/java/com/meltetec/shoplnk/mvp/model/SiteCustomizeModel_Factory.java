/*
 * Creates ready-to-use SiteCustomizeModel objects for Dagger. get() first builds the model from
 * the repository manager provider. It then hands the new object to
 * SiteCustomizeModel_MembersInjector, which sets its Gson and Application fields. Each get() call
 * asks every provider again and returns a new model, so any sharing comes from the providers
 * passed in.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteCustomizeModel_Factory implements Factory<SiteCustomizeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SiteCustomizeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SiteCustomizeModel get() {
    // The constructor has to run before the field setters, because they write into this instance;
    // until the next two lines run, mGson and mApplication are still null.
    SiteCustomizeModel instance = new SiteCustomizeModel(repositoryManagerProvider.get());
    SiteCustomizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SiteCustomizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SiteCustomizeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SiteCustomizeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so mGson and mApplication stay null unless the caller injects them
   * afterwards.
   */
  public static SiteCustomizeModel newInstance(IRepositoryManager repositoryManager) {
    return new SiteCustomizeModel(repositoryManager);
  }
}
