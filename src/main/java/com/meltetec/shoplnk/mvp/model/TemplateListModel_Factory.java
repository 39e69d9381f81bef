/*
 * Creates TemplateListModel objects for Dagger. get() calls the constructor with an
 * IRepositoryManager from its provider. It then completes the object through
 * TemplateListModel_MembersInjector's static setters for the Gson and Application fields before
 * returning it. create() just captures the three providers. newInstance() builds through the
 * constructor only and leaves both injected fields unassigned.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateListModel_Factory implements Factory<TemplateListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TemplateListModel get() {
    // The instance has to exist before the setters can assign its fields. Every get() call asks
    // each provider once, starting with the repository manager.
    TemplateListModel instance = new TemplateListModel(repositoryManagerProvider.get());
    TemplateListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TemplateListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TemplateListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Supplies the repository manager alone. Nothing here fills mGson or mApplication.
   */
  public static TemplateListModel newInstance(IRepositoryManager repositoryManager) {
    return new TemplateListModel(repositoryManager);
  }
}
