/*
 * Dagger factory for PagePreviewModel. Each get call builds a new model with the repository
 * manager from its provider, then injects Gson and Application through
 * PagePreviewModel_MembersInjector's static setters. Each provider is read once per call, and
 * newInstance leaves out the field injection.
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
public final class PagePreviewModel_Factory implements Factory<PagePreviewModel> {
  // Feeds the constructor; Gson and Application are injected into fields afterward.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PagePreviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PagePreviewModel get() {
    // Construction must come before the setters, which write into this instance.
    PagePreviewModel instance = new PagePreviewModel(repositoryManagerProvider.get());
    PagePreviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PagePreviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PagePreviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PagePreviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor only; mGson and mApplication are not set here.
  public static PagePreviewModel newInstance(IRepositoryManager repositoryManager) {
    return new PagePreviewModel(repositoryManager);
  }
}
