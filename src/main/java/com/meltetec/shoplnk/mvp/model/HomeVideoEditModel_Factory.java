/*
 * Builds HomeVideoEditModel objects. It constructs each one with an IRepositoryManager, then sets
 * Gson and Application through HomeVideoEditModel_MembersInjector's static setters. Every get()
 * reads all three providers and returns a new model. create() only wraps the providers, and
 * newInstance() calls the constructor without any field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVideoEditModel_Factory implements Factory<HomeVideoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeVideoEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeVideoEditModel get() {
    // Construction comes first, so the repository manager used by every service call is set before
    // the fields are.
    HomeVideoEditModel instance = newInstance(repositoryManagerProvider.get());
    // Fields are assigned after construction, so the constructor sees mGson and mApplication as
    // null.
    HomeVideoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeVideoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeVideoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeVideoEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No fields are set here; a model built only this way keeps mGson and mApplication null.
   */
  public static HomeVideoEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeVideoEditModel(repositoryManager);
  }
}
