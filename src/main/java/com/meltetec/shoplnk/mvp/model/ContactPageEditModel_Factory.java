/*
 * Builds ContactPageEditModel instances in two steps: the constructor receives the repository
 * manager, then the Gson and Application fields are set through the static setters of the matching
 * members injector. Each get call takes one value from each of the three providers and returns a
 * new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPageEditModel_Factory implements Factory<ContactPageEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactPageEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order is required, because fields can only be set once the instance exists. Until both
   * setter calls finish, mGson and mApplication on the new model are still null.
   */
  @Override
  public ContactPageEditModel get() {
    ContactPageEditModel instance = newInstance(repositoryManagerProvider.get());
    ContactPageEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ContactPageEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers and calls none of them, so no model is built until get is
   * called.
   */
  public static ContactPageEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactPageEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs with the repository manager alone, and the result has no injected fields until a
   * caller sets them.
   */
  public static ContactPageEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ContactPageEditModel(repositoryManager);
  }
}
