/*
 * Dagger factory for PageCollectionListModel. get constructs the model with the repository manager
 * from its provider, then sets mGson and mApplication through the static setters of
 * PageCollectionListModel_MembersInjector. Every get call makes a new model and reads each
 * provider once. create wraps the three providers, and newInstance runs only the constructor.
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
public final class PageCollectionListModel_Factory implements Factory<PageCollectionListModel> {
  // Feeds the constructor; the other two providers feed field injection after construction.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageCollectionListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PageCollectionListModel get() {
    // Construction has to come first, because the setters below write into this instance.
    PageCollectionListModel instance = new PageCollectionListModel(repositoryManagerProvider.get());
    PageCollectionListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PageCollectionListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PageCollectionListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageCollectionListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The result has null mGson and mApplication until it is member-injected.
  public static PageCollectionListModel newInstance(IRepositoryManager repositoryManager) {
    return new PageCollectionListModel(repositoryManager);
  }
}
