/*
 * Creates HomeGalleryEditModel instances for Dagger. get constructs the model with a repository
 * manager from its provider, then sets mGson and mApplication through
 * HomeGalleryEditModel_MembersInjector's static setters. Each call to get reads all three
 * providers again and returns a new object; nothing is cached here.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGalleryEditModel_Factory implements Factory<HomeGalleryEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeGalleryEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeGalleryEditModel get() {
    // The constructor runs first because both setters write onto the instance it returns.
    HomeGalleryEditModel instance = new HomeGalleryEditModel(repositoryManagerProvider.get());
    HomeGalleryEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeGalleryEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeGalleryEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeGalleryEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the result has null mGson and mApplication until something
   * injects them.
   */
  public static HomeGalleryEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeGalleryEditModel(repositoryManager);
  }
}
