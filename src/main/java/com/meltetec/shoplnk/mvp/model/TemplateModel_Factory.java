/*
 * Builds TemplateModel objects for Dagger. get() passes an IRepositoryManager from its provider to
 * the constructor. It then runs TemplateModel_MembersInjector's static setters for the Gson and
 * Application fields, so the model is returned fully injected. create() holds the three providers
 * in a new factory. newInstance() runs only the constructor and does no field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateModel_Factory implements Factory<TemplateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TemplateModel get() {
    // Construction has to come first because the two setters need an instance. Each provider is
    // asked once per get() call.
    TemplateModel instance = new TemplateModel(repositoryManagerProvider.get());
    TemplateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TemplateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TemplateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Provides only the constructor argument. Both injected fields stay unset.
   */
  public static TemplateModel newInstance(IRepositoryManager repositoryManager) {
    return new TemplateModel(repositoryManager);
  }
}
