/*
 * Builds IgFeedListModel in two steps. The constructor takes the repository manager, and then
 * IgFeedListModel_MembersInjector's static setters fill in Gson and Application. The stored
 * providers are read on every get, and every get creates a new model. create only wraps the
 * providers. newInstance runs the constructor alone, so its result has null Gson and Application.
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
public final class IgFeedListModel_Factory implements Factory<IgFeedListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IgFeedListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IgFeedListModel get() {
    // The model must exist before the setters below can write its fields. Skipping those two lines
    // would leave mGson and mApplication null.
    IgFeedListModel instance = newInstance(repositoryManagerProvider.get());
    IgFeedListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IgFeedListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IgFeedListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IgFeedListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IgFeedListModel newInstance(IRepositoryManager repositoryManager) {
    return new IgFeedListModel(repositoryManager);
  }
}
