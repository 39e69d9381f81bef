package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ContactAndSubsModel instances for Dagger from providers for the repository manager, Gson
 * and Application. get calls the constructor with the repository manager, then applies the two
 * field values through ContactAndSubsModel_MembersInjector's static setters. create is a static
 * wrapper around the constructor.
 */
public final class ContactAndSubsModel_Factory implements Factory<ContactAndSubsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactAndSubsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContactAndSubsModel get() {
    // The object has to exist before its fields are injected, so construction comes first. Each
    // get makes a new model and calls every provider once.
    ContactAndSubsModel instance = newInstance(repositoryManagerProvider.get());
    ContactAndSubsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContactAndSubsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContactAndSubsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactAndSubsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection; Gson and Application stay null until assigned.
   */
  public static ContactAndSubsModel newInstance(IRepositoryManager repositoryManager) {
    return new ContactAndSubsModel(repositoryManager);
  }
}
