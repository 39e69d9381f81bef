/*
 * Produces ChangePwdModel instances for Dagger. get() builds the model through its constructor,
 * which receives the repository manager. It then fills Gson and Application through the members
 * injector's static setters. Each provider is read once per get(). No instance is kept, so every
 * call returns a new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdModel_Factory implements Factory<ChangePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangePwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangePwdModel get() {
    // Construction precedes field assignment, so the constructor sees mGson and mApplication as
    // null.
    ChangePwdModel instance = newInstance(repositoryManagerProvider.get());
    ChangePwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangePwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangePwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangePwdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangePwdModel newInstance(IRepositoryManager repositoryManager) {
    return new ChangePwdModel(repositoryManager);
  }
}
