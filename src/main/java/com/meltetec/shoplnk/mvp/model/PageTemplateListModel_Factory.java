/*
 * Builds a ready PageTemplateListModel in two steps: the repository manager goes through the
 * constructor, and then Gson and Application are set by the members injector's static methods.
 * Each get call makes a new instance and pulls fresh values from all three providers. The create
 * and newInstance methods let callers build the factory, or a bare model without field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageTemplateListModel_Factory implements Factory<PageTemplateListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageTemplateListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PageTemplateListModel get() {
    // The constructor runs before the fields are set, so the constructor cannot rely on mGson or
    // mApplication.
    PageTemplateListModel instance = newInstance(repositoryManagerProvider.get());
    PageTemplateListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PageTemplateListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PageTemplateListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageTemplateListModel_Factory(repositoryManagerProvider, mGsonProvider,
        mApplicationProvider);
  }

  /**
   * No field injection happens here, so a model made this way keeps mGson and mApplication null
   * until something injects them.
   */
  public static PageTemplateListModel newInstance(IRepositoryManager repositoryManager) {
    return new PageTemplateListModel(repositoryManager);
  }
}
