/*
 * Constructs GalleryComponentEditModel from providers for the repository manager, Gson and
 * Application. get hands the repository manager to the constructor, then fills the Gson and
 * Application fields through GalleryComponentEditModel_MembersInjector's static setters. Nothing
 * is cached: each get call queries every provider and returns a separate model, so shared values
 * can only come from the providers.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryComponentEditModel_Factory implements Factory<GalleryComponentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GalleryComponentEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GalleryComponentEditModel get() {
    // The model is built before its fields are injected, because the setters write into an
    // existing object.
    GalleryComponentEditModel instance = newInstance(repositoryManagerProvider.get());
    GalleryComponentEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GalleryComponentEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GalleryComponentEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GalleryComponentEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model that has only been constructed, so its Gson and Application stay null until
   * they are injected separately.
   */
  public static GalleryComponentEditModel newInstance(IRepositoryManager repositoryManager) {
    return new GalleryComponentEditModel(repositoryManager);
  }
}
