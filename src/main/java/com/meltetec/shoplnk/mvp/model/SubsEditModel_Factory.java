/*
 * Creates SubsEditModel objects. get() constructs the model from the repository-manager provider,
 * then sets mGson and mApplication through SubsEditModel_MembersInjector's static setters and
 * returns it. newInstance is the constructor call alone, so anything built only through it keeps
 * both fields null until injected separately.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsEditModel_Factory implements Factory<SubsEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubsEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SubsEditModel get() {
    // Constructor first, fields second. The SubsEditModel constructor therefore runs while mGson
    // and mApplication are still unassigned.
    SubsEditModel instance = newInstance(repositoryManagerProvider.get());
    SubsEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SubsEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Returns a new SubsEditModel each time, because no instance is stored in this factory.
    return instance;
  }

  public static SubsEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubsEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SubsEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SubsEditModel(repositoryManager);
  }
}
