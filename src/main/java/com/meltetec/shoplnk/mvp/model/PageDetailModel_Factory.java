/*
 * Dagger factory for PageDetailModel. Each get call builds a fresh model from the repository
 * manager provider, then injects Gson and Application through the static setters of
 * PageDetailModel_MembersInjector, reading each provider once. newInstance skips field injection
 * and leaves those two fields null.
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
public final class PageDetailModel_Factory implements Factory<PageDetailModel> {
  // Only this provider feeds the constructor; the other two feed field injection.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PageDetailModel get() {
    // The model must exist before the setters below can write into it, so this step comes first.
    PageDetailModel instance = new PageDetailModel(repositoryManagerProvider.get());
    PageDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PageDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PageDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs only the constructor, so callers must inject mGson and mApplication themselves if they
  // need them.
  public static PageDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new PageDetailModel(repositoryManager);
  }
}
