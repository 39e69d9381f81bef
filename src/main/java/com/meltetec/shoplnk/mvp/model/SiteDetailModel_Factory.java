/*
 * Builds SiteDetailModel objects for Dagger. get() runs the constructor with the repository
 * manager from its provider. It then sets the Gson and Application fields through
 * SiteDetailModel_MembersInjector. Every get() call pulls from each provider again and returns a
 * new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteDetailModel_Factory implements Factory<SiteDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SiteDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SiteDetailModel get() {
    // The constructor must come first, since the two injector calls write into this object; its
    // fields are null until they run.
    SiteDetailModel instance = new SiteDetailModel(repositoryManagerProvider.get());
    SiteDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SiteDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SiteDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SiteDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null unless the caller sets them.
   */
  public static SiteDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SiteDetailModel(repositoryManager);
  }
}
