/*
 * Creates BioPageEditModel objects for Dagger. get() calls the constructor with the repository
 * manager, then injects Gson and Application through BioPageEditModel_MembersInjector's static
 * setters. The three providers are kept from construction and asked again on every get(), so each
 * call returns a fresh model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioPageEditModel_Factory implements Factory<BioPageEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioPageEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BioPageEditModel get() {
    // Construction comes first, because the two injections that follow write into this instance.
    BioPageEditModel instance = newInstance(repositoryManagerProvider.get());
    BioPageEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BioPageEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. No value is requested from them until get() runs.
   */
  public static BioPageEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioPageEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the two injected fields stay null unless set afterwards.
   */
  public static BioPageEditModel newInstance(IRepositoryManager repositoryManager) {
    return new BioPageEditModel(repositoryManager);
  }
}
