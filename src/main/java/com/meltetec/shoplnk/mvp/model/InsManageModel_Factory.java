/*
 * Builds InsManageModel by first running its constructor with the repository manager and then
 * setting Gson and Application through InsManageModel_MembersInjector's static setters. The three
 * providers are stored at construction and read on every get, and every get returns a new model.
 * create is the static way to build the factory. newInstance only calls the constructor, so its
 * result has null fields.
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
public final class InsManageModel_Factory implements Factory<InsManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InsManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InsManageModel get() {
    // Construction has to happen before the setters can write fields on the instance. If the next
    // two lines were left out, the model would be returned with null Gson and Application.
    InsManageModel instance = newInstance(repositoryManagerProvider.get());
    InsManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InsManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InsManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InsManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InsManageModel newInstance(IRepositoryManager repositoryManager) {
    return new InsManageModel(repositoryManager);
  }
}
