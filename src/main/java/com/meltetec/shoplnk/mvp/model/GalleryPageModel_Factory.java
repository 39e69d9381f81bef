/*
 * Creates GalleryPageModel instances for Dagger. get builds the model with a repository manager
 * from its provider, then sets mGson and mApplication through the members injector's static
 * setters. Every call to get reads all three providers again and returns a new instance, and this
 * class keeps no copy of what it made.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPageModel_Factory implements Factory<GalleryPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GalleryPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GalleryPageModel get() {
    // The constructor must run first because the two fields are then written onto the very
    // instance it returns.
    GalleryPageModel instance = new GalleryPageModel(repositoryManagerProvider.get());
    GalleryPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GalleryPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GalleryPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GalleryPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until something injects
   * them.
   */
  public static GalleryPageModel newInstance(IRepositoryManager repositoryManager) {
    return new GalleryPageModel(repositoryManager);
  }
}
