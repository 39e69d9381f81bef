/*
 * Builds SocialModel instances. get() constructs one with an IRepositoryManager from its provider,
 * then fills the Gson and Application fields through SocialModel_MembersInjector's static setters
 * before returning it. create only wraps the three providers, and newInstance performs the bare
 * constructor call with no field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialModel_Factory implements Factory<SocialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialModel get() {
    // The constructor runs before field injection, so mGson and mApplication are still null inside
    // the SocialModel constructor and must not be used there.
    SocialModel instance = newInstance(repositoryManagerProvider.get());
    SocialModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Nothing is cached here, so each get() call returns a new SocialModel built from fresh
    // provider calls.
    return instance;
  }

  public static SocialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SocialModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialModel(repositoryManager);
  }
}
