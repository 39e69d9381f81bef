/*
 * Supplies ProfileComponentEditModel instances to Dagger. get builds one through the constructor
 * with the repository manager, then sets mGson and mApplication through the static setters of
 * ProfileComponentEditModel_MembersInjector. No instance is cached here: each get call constructs
 * a new model and reads each of the three providers once.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileComponentEditModel_Factory implements Factory<ProfileComponentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileComponentEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProfileComponentEditModel get() {
    // Field values arrive only after construction, so the model's constructor must not rely on
    // mGson or mApplication.
    ProfileComponentEditModel instance = newInstance(repositoryManagerProvider.get());
    ProfileComponentEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProfileComponentEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProfileComponentEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileComponentEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, leaving both fields null until something sets them.
   */
  public static ProfileComponentEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ProfileComponentEditModel(repositoryManager);
  }
}
