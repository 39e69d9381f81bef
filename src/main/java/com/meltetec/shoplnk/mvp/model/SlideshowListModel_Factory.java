/*
 * Builds SlideshowListModel objects for Dagger. get() runs the constructor with the repository
 * manager from its provider. It then sets the Gson and Application fields through
 * SlideshowListModel_MembersInjector. Each get() call pulls from every provider again and returns
 * a new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideshowListModel_Factory implements Factory<SlideshowListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SlideshowListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SlideshowListModel get() {
    // The constructor must run before the setters, because they write into this object; until they
    // run, its injected fields are null.
    SlideshowListModel instance = new SlideshowListModel(repositoryManagerProvider.get());
    SlideshowListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SlideshowListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SlideshowListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SlideshowListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Does no field injection, so mGson and mApplication stay null unless the caller sets them.
   */
  public static SlideshowListModel newInstance(IRepositoryManager repositoryManager) {
    return new SlideshowListModel(repositoryManager);
  }
}
