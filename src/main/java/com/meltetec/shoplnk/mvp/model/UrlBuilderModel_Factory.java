/*
 * Creates UrlBuilderModel objects for Dagger. get() passes an IRepositoryManager from its provider
 * to the constructor. It then fills the Gson and Application fields through
 * UrlBuilderModel_MembersInjector's static setters and returns the finished object. create()
 * packages the three providers into a factory. newInstance() runs only the constructor and leaves
 * both injected fields unset.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlBuilderModel_Factory implements Factory<UrlBuilderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UrlBuilderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UrlBuilderModel get() {
    // The instance has to exist before the setters assign its fields. Each get() call asks every
    // provider exactly once.
    UrlBuilderModel instance = new UrlBuilderModel(repositoryManagerProvider.get());
    UrlBuilderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UrlBuilderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UrlBuilderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UrlBuilderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here. The caller must set mGson and mApplication some other way if
   * they are needed.
   */
  public static UrlBuilderModel newInstance(IRepositoryManager repositoryManager) {
    return new UrlBuilderModel(repositoryManager);
  }
}
