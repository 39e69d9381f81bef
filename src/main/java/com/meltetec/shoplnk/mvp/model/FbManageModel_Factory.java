/*
 * Builds FbManageModel instances from three providers. The repository manager goes into the
 * constructor, and then Gson and Application are set on the fields through the static setters of
 * FbManageModel_MembersInjector. Each get call asks every provider again and returns a new model,
 * so whether values are shared depends on the providers alone.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FbManageModel_Factory implements Factory<FbManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FbManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FbManageModel get() {
    // Construction has to come first because the field setters need an instance; until they run,
    // mGson and mApplication hold their default null.
    FbManageModel instance = newInstance(repositoryManagerProvider.get());
    FbManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FbManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FbManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FbManageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain constructor call with no field injection, so a model built only here keeps null mGson
   * and mApplication until the setters are called.
   */
  public static FbManageModel newInstance(IRepositoryManager repositoryManager) {
    return new FbManageModel(repositoryManager);
  }
}
