/*
 * Builds HomeTabEditModel objects. It first constructs each one with an IRepositoryManager, then
 * sets Gson and Application through HomeTabEditModel_MembersInjector's static setters. Each get()
 * reads all three providers and returns a new model. create() only stores the providers, and
 * newInstance() constructs without setting any field.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTabEditModel_Factory implements Factory<HomeTabEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeTabEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeTabEditModel get() {
    // Construction happens first, so the repository manager reaches BaseModel before either field
    // is set.
    HomeTabEditModel instance = newInstance(repositoryManagerProvider.get());
    // Because the fields are assigned after the constructor returns, the constructor must not read
    // mGson or mApplication.
    HomeTabEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeTabEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeTabEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeTabEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs only; mGson and mApplication stay null unless a caller also runs the injector's
   * setters.
   */
  public static HomeTabEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeTabEditModel(repositoryManager);
  }
}
