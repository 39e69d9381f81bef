/*
 * Builds HomeProductEditModel objects. It constructs each one with an IRepositoryManager, then
 * sets Gson and Application through HomeProductEditModel_MembersInjector's static setters. Every
 * get() reads all three providers and returns a new model. create() only wraps the providers, and
 * newInstance() is the constructor call with no field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeProductEditModel_Factory implements Factory<HomeProductEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeProductEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeProductEditModel get() {
    // The constructor runs first, so the repository manager that every service call depends on is
    // in place before the fields are set.
    HomeProductEditModel instance = newInstance(repositoryManagerProvider.get());
    // Fields are filled only after construction, so they are null while the constructor runs.
    HomeProductEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeProductEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeProductEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeProductEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here; a model built only this way keeps mGson and mApplication
   * null.
   */
  public static HomeProductEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeProductEditModel(repositoryManager);
  }
}
