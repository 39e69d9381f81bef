/*
 * Dagger factory for PageLibraryModel. get makes a new model from the repository manager provider,
 * then fills mGson and mApplication using PageLibraryModel_MembersInjector's static setters. Every
 * call reads each provider once, so the providers alone decide whether any instance is shared.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageLibraryModel_Factory implements Factory<PageLibraryModel> {
  // Passed to the constructor; Gson and Application are set only after construction.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageLibraryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PageLibraryModel get() {
    // The setters need this instance, so construction must come first.
    PageLibraryModel instance = new PageLibraryModel(repositoryManagerProvider.get());
    PageLibraryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PageLibraryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PageLibraryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageLibraryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without field injection, leaving mGson and mApplication null.
  public static PageLibraryModel newInstance(IRepositoryManager repositoryManager) {
    return new PageLibraryModel(repositoryManager);
  }
}
