/*
 * Supplies BioButtonEditModel objects to Dagger. get() builds the model with the repository
 * manager, its only constructor argument, then assigns Gson and then Application through
 * BioButtonEditModel_MembersInjector's static methods. The providers are stored once and read on
 * every get(). The factory holds no model instance of its own.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioButtonEditModel_Factory implements Factory<BioButtonEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioButtonEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BioButtonEditModel get() {
    // newInstance leaves both fields null, and the next two lines set them before the object is
    // handed out.
    BioButtonEditModel instance = newInstance(repositoryManagerProvider.get());
    BioButtonEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BioButtonEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BioButtonEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioButtonEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with no field injection, for callers that set the fields themselves.
   */
  public static BioButtonEditModel newInstance(IRepositoryManager repositoryManager) {
    return new BioButtonEditModel(repositoryManager);
  }
}
