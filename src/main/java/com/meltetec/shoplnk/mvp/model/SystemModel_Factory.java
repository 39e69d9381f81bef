/*
 * Assembles SystemModel objects for Dagger in two stages, constructor injection and then field
 * injection. get() asks the repository-manager provider for a value to pass to the constructor. It
 * then passes the new object to SystemModel_MembersInjector's static setters, which fill the Gson
 * and Application fields, so callers get a fully populated model. create() only stores the three
 * providers. newInstance() calls just the constructor and leaves both fields unset.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemModel_Factory implements Factory<SystemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemModel get() {
    // The object must exist before the setters below can write into it. Each get() call asks every
    // provider once, in the order repository manager, Gson, Application.
    SystemModel instance = new SystemModel(repositoryManagerProvider.get());
    SystemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so mGson and mApplication stay at their defaults until
   * something else sets them.
   */
  public static SystemModel newInstance(IRepositoryManager repositoryManager) {
    return new SystemModel(repositoryManager);
  }
}
