/*
 * Builds ImageComponentEditModel in two steps. The constructor gets the repository manager, and
 * then the Gson and Application fields are set through ImageComponentEditModel_MembersInjector's
 * static setters. The providers are held from construction and read on every get, which builds a
 * new model each time. create wraps the providers in a factory. newInstance only constructs the
 * model, leaving its injected fields null.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageComponentEditModel_Factory implements Factory<ImageComponentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImageComponentEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImageComponentEditModel get() {
    // Constructor injection has to come before the field setters, because they need the instance.
    // Without the two lines that follow, the returned model would carry null Gson and Application.
    ImageComponentEditModel instance = newInstance(repositoryManagerProvider.get());
    ImageComponentEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImageComponentEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImageComponentEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImageComponentEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ImageComponentEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ImageComponentEditModel(repositoryManager);
  }
}
