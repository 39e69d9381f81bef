/*
 * Builds HomeMenuEditModel objects in two stages. First the constructor receives an
 * IRepositoryManager, then Gson and Application are set through the static setters of
 * HomeMenuEditModel_MembersInjector. Each get() reads all three providers and returns a new model.
 * create() only wraps the providers, and newInstance() is the bare constructor call.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMenuEditModel_Factory implements Factory<HomeMenuEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMenuEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeMenuEditModel get() {
    // newInstance runs the constructor, so the repository manager reaches BaseModel before any
    // field is set.
    HomeMenuEditModel instance = newInstance(repositoryManagerProvider.get());
    // Fields are set only after construction, so mGson and mApplication are still null inside the
    // model's constructor and must not be used there.
    HomeMenuEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeMenuEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeMenuEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeMenuEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Does no field injection; a model built only through this method keeps mGson and mApplication
   * null.
   */
  public static HomeMenuEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeMenuEditModel(repositoryManager);
  }
}
