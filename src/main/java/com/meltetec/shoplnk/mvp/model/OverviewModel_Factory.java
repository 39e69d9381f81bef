/*
 * Produces OverviewModel instances for Dagger. get first calls the constructor with a repository
 * manager, then sets the Gson and Application fields through OverviewModel_MembersInjector. Each
 * get call asks each of the three providers once, so whether the models or their dependencies are
 * shared depends only on the providers passed in.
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
public final class OverviewModel_Factory implements Factory<OverviewModel> {
  // Supplies the only constructor argument of OverviewModel.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OverviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OverviewModel get() {
    // The model must exist before the two field injections below can run on it.
    OverviewModel instance = new OverviewModel(repositoryManagerProvider.get());
    OverviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OverviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OverviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OverviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds a model from the constructor argument alone; mGson and mApplication stay null until
  // something injects them.
  public static OverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new OverviewModel(repositoryManager);
  }
}
