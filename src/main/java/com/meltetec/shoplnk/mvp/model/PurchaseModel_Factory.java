/*
 * Creates PurchaseModel objects for Dagger. The repository manager goes to the constructor, then
 * the static setters of PurchaseModel_MembersInjector set Gson and Application. Every get call
 * builds a separate instance and reads each provider once.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseModel_Factory implements Factory<PurchaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PurchaseModel get() {
    // Construction comes before field injection, so inside the PurchaseModel constructor mGson and
    // mApplication are still null.
    PurchaseModel instance = newInstance(repositoryManagerProvider.get());
    PurchaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PurchaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is read from them until get runs.
   */
  public static PurchaseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a model built here has null Gson and Application until set.
   */
  public static PurchaseModel newInstance(IRepositoryManager repositoryManager) {
    return new PurchaseModel(repositoryManager);
  }
}
