package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ContactModel objects to Dagger. get constructs the model with the repository manager,
 * then sets Gson and Application through ContactModel_MembersInjector's static setters. create
 * builds the factory from its three providers.
 */
public final class ContactModel_Factory implements Factory<ContactModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ContactModel get() {
    // Construction precedes field injection because the fields belong to the new object. Each call
    // returns a separate model.
    ContactModel instance = newInstance(repositoryManagerProvider.get());
    ContactModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContactModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ContactModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so the Gson and Application fields stay null.
   */
  public static ContactModel newInstance(IRepositoryManager repositoryManager) {
    return new ContactModel(repositoryManager);
  }
}
