/*
 * Supplies GalleryImageEditModel instances from three providers. The repository manager reaches
 * the constructor, and Gson and Application are set afterwards by
 * GalleryImageEditModel_MembersInjector's static setters. Each get call reads all three providers
 * and yields a new model, so whether instances share values is decided by the providers.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryImageEditModel_Factory implements Factory<GalleryImageEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GalleryImageEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GalleryImageEditModel get() {
    // Construction comes before the field setters, since they need an instance to write into.
    GalleryImageEditModel instance = newInstance(repositoryManagerProvider.get());
    GalleryImageEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GalleryImageEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GalleryImageEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GalleryImageEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation with no field injection, so mGson and mApplication remain null
   * unless set later.
   */
  public static GalleryImageEditModel newInstance(IRepositoryManager repositoryManager) {
    return new GalleryImageEditModel(repositoryManager);
  }
}
