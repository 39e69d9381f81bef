/*
 * Creates ButtonCustomizeModel instances for dependency injection. get() first constructs the
 * model with the repository manager, then writes Gson and Application through the members
 * injector's static setters. The providers are fixed at construction and each is read once per
 * get(). The factory retains nothing it builds, so each get() produces a fresh model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonCustomizeModel_Factory implements Factory<ButtonCustomizeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ButtonCustomizeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ButtonCustomizeModel get() {
    // Field values are assigned only after this constructor call, so inside the constructor mGson
    // and mApplication are still null.
    ButtonCustomizeModel instance = newInstance(repositoryManagerProvider.get());
    ButtonCustomizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ButtonCustomizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ButtonCustomizeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ButtonCustomizeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ButtonCustomizeModel newInstance(IRepositoryManager repositoryManager) {
    return new ButtonCustomizeModel(repositoryManager);
  }
}
