/*
 * Makes ChooseMailChimpContentModel instances for dependency injection. get() runs the constructor
 * with the repository manager and then writes Gson and Application through the members injector's
 * static setters. The three providers are kept from construction, and each is queried once per
 * get(). Since no result is stored, repeated get() calls return distinct models.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseMailChimpContentModel_Factory implements Factory<ChooseMailChimpContentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseMailChimpContentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChooseMailChimpContentModel get() {
    // Field injection follows this constructor call, so code in the constructor cannot use mGson
    // or mApplication.
    ChooseMailChimpContentModel instance = newInstance(repositoryManagerProvider.get());
    ChooseMailChimpContentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChooseMailChimpContentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChooseMailChimpContentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseMailChimpContentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChooseMailChimpContentModel newInstance(IRepositoryManager repositoryManager) {
    return new ChooseMailChimpContentModel(repositoryManager);
  }
}
