/*
 * Creates FormEditModel objects from providers for the repository manager, Gson and Application.
 * get passes the repository manager to the constructor and then sets the two fields through
 * FormEditModel_MembersInjector's static setters. No instance is cached here: each get call reads
 * each provider once and returns a fresh model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormEditModel_Factory implements Factory<FormEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FormEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FormEditModel get() {
    // The object must exist before its fields can be set, which is why construction precedes the
    // two setter calls.
    FormEditModel instance = newInstance(repositoryManagerProvider.get());
    FormEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FormEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FormEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FormEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, so the Gson and Application fields stay null
   * unless something sets them afterwards.
   */
  public static FormEditModel newInstance(IRepositoryManager repositoryManager) {
    return new FormEditModel(repositoryManager);
  }
}
