/*
 * Creates CoverEditModel objects for injection. The constructor gets the repository manager from
 * the first provider, and then the CoverEditModel members injector's static setters assign the
 * Gson and Application taken from the other two. Every get call repeats all three provider lookups
 * and returns a separate instance.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoverEditModel_Factory implements Factory<CoverEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoverEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction must come first because the setters need an instance. The repository manager is
   * therefore fetched before Gson, and Gson before Application.
   */
  @Override
  public CoverEditModel get() {
    CoverEditModel instance = newInstance(repositoryManagerProvider.get());
    CoverEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoverEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers and does not call them; the lookups happen later in get.
   */
  public static CoverEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoverEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with no field injection, leaving mGson and mApplication null.
   */
  public static CoverEditModel newInstance(IRepositoryManager repositoryManager) {
    return new CoverEditModel(repositoryManager);
  }
}
