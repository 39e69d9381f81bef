/*
 * Builds VideoEditModel instances for injection from three Providers. get constructs the model
 * with the repository manager and then sets the two fields through VideoEditModel_MembersInjector,
 * so a model is complete only after both steps. newInstance constructs without any field
 * injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoEditModel_Factory implements Factory<VideoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks all three providers again and returns a new model; the constructor must come
   * first because the fields can only be written on an existing instance.
   */
  @Override
  public VideoEditModel get() {
    VideoEditModel instance = new VideoEditModel(repositoryManagerProvider.get());
    VideoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has mGson and mApplication still null until something injects them.
   */
  public static VideoEditModel newInstance(IRepositoryManager repositoryManager) {
    return new VideoEditModel(repositoryManager);
  }
}
