/*
 * Produces BioButtonHistoryModel objects for Dagger. get() first constructs the model with the
 * repository manager through newInstance. It then sets Gson and Application through
 * BioButtonHistoryModel_MembersInjector, reading each provider once per call. Nothing is cached
 * between calls, so two get() calls return two distinct models.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioButtonHistoryModel_Factory implements Factory<BioButtonHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioButtonHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BioButtonHistoryModel get() {
    // The fields can only be written once an instance exists, which is why construction precedes
    // the two injections.
    BioButtonHistoryModel instance = newInstance(repositoryManagerProvider.get());
    BioButtonHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BioButtonHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the three providers and does no other work. The first provider lookup happens in get().
   */
  public static BioButtonHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioButtonHistoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, with Gson and Application left null.
   */
  public static BioButtonHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new BioButtonHistoryModel(repositoryManager);
  }
}
