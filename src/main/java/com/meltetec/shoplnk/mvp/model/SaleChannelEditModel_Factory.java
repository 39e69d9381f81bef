/*
 * Builds SaleChannelEditModel instances for dependency injection: get() runs the constructor with
 * the repository manager, then fills the Gson and Application fields through the members injector.
 * newInstance only runs the constructor, so a model made that way keeps both fields null until
 * something injects them.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleChannelEditModel_Factory implements Factory<SaleChannelEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleChannelEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleChannelEditModel get() {
    // Each call to get() creates a fresh model and asks every provider again.
    SaleChannelEditModel instance = new SaleChannelEditModel(repositoryManagerProvider.get());
    // Field injection runs only after construction, so the constructor cannot see these two
    // fields.
    SaleChannelEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SaleChannelEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleChannelEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleChannelEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SaleChannelEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleChannelEditModel(repositoryManager);
  }
}
