/*
 * Builds FacebookPixelModel objects in two stages: construction with the repository manager, then
 * assignment of Gson and Application through FacebookPixelModel_MembersInjector's static setters.
 * Each get call looks up all three providers again and returns a separate model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookPixelModel_Factory implements Factory<FacebookPixelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FacebookPixelModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes first because the setters need an instance. Until the second setter
   * returns, the model's mApplication is still null.
   */
  @Override
  public FacebookPixelModel get() {
    FacebookPixelModel instance = newInstance(repositoryManagerProvider.get());
    FacebookPixelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FacebookPixelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; none of them is called until get.
   */
  public static FacebookPixelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FacebookPixelModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication.
   */
  public static FacebookPixelModel newInstance(IRepositoryManager repositoryManager) {
    return new FacebookPixelModel(repositoryManager);
  }
}
