/*
 * Produces FormMsgListModel instances from three providers. The repository manager is passed to
 * the constructor, and Gson and Application are then written into the fields by
 * FormMsgListModel_MembersInjector's static setters. Every get call reads all three providers
 * again and returns a new model, so any sharing of values comes from the providers, not from this
 * factory.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormMsgListModel_Factory implements Factory<FormMsgListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FormMsgListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FormMsgListModel get() {
    // The instance is created first so that the field setters below have an object to write to.
    FormMsgListModel instance = newInstance(repositoryManagerProvider.get());
    FormMsgListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FormMsgListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FormMsgListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FormMsgListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path that skips field injection, leaving mGson and mApplication null until
   * they are set.
   */
  public static FormMsgListModel newInstance(IRepositoryManager repositoryManager) {
    return new FormMsgListModel(repositoryManager);
  }
}
