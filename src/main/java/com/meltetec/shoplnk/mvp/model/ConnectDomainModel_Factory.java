package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ConnectDomainModel instances for Dagger from three providers. get hands the repository
 * manager to the constructor, then sets Gson and Application through
 * ConnectDomainModel_MembersInjector's static setters. create is an alternative to calling the
 * constructor.
 */
public final class ConnectDomainModel_Factory implements Factory<ConnectDomainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectDomainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectDomainModel get() {
    // Fields can only be injected into an object that exists, hence constructor first. Every get
    // returns a distinct model and calls each provider once.
    ConnectDomainModel instance = newInstance(repositoryManagerProvider.get());
    ConnectDomainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectDomainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectDomainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectDomainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication start out null.
   */
  public static ConnectDomainModel newInstance(IRepositoryManager repositoryManager) {
    return new ConnectDomainModel(repositoryManager);
  }
}
