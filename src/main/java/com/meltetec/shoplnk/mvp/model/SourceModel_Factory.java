/*
 * Produces SourceModel objects in two steps. newInstance calls the constructor with the repository
 * manager from the first provider. Then SourceModel_MembersInjector's static setters assign Gson
 * and Application from the other two providers. create is a static shorthand for the constructor,
 * which only stores the providers.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceModel_Factory implements Factory<SourceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SourceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SourceModel get() {
    // Because the fields are assigned only after this line, code in the SourceModel constructor
    // that read mGson or mApplication would find null.
    SourceModel instance = newInstance(repositoryManagerProvider.get());
    SourceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SourceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // No instance is kept between calls; every get() builds and injects a new SourceModel.
    return instance;
  }

  public static SourceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SourceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SourceModel newInstance(IRepositoryManager repositoryManager) {
    return new SourceModel(repositoryManager);
  }
}
