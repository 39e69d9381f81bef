/*
 * Produces TabModel objects for Dagger. get() calls the constructor with an IRepositoryManager
 * from its provider. It then uses TabModel_MembersInjector's static setters to fill the Gson and
 * Application fields, so the model is complete when it is returned. create() wraps the three
 * providers in a factory. newInstance() runs the constructor alone and leaves both injected fields
 * unset.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabModel_Factory implements Factory<TabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TabModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TabModel get() {
    // Constructing comes before field injection because the setters need an instance to write
    // into. Every provider is asked exactly once per get().
    TabModel instance = new TabModel(repositoryManagerProvider.get());
    TabModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TabModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TabModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TabModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor dependency is supplied here. Field injection is up to the caller.
   */
  public static TabModel newInstance(IRepositoryManager repositoryManager) {
    return new TabModel(repositoryManager);
  }
}
