/*
 * Dagger factory for PageLinkEditModel. get constructs a new model with the repository manager,
 * then sets mGson and mApplication through PageLinkEditModel_MembersInjector's static setters.
 * Each call reads every provider exactly once. newInstance performs only the constructor step.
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
public final class PageLinkEditModel_Factory implements Factory<PageLinkEditModel> {
  // Supplies the constructor argument; the other providers serve the field injection that follows.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageLinkEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PageLinkEditModel get() {
    // The field setters below need an existing instance, so the model is built first.
    PageLinkEditModel instance = new PageLinkEditModel(repositoryManagerProvider.get());
    PageLinkEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PageLinkEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PageLinkEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageLinkEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The model returned here has mGson and mApplication still null.
  public static PageLinkEditModel newInstance(IRepositoryManager repositoryManager) {
    return new PageLinkEditModel(repositoryManager);
  }
}
