/*
 * Builds SlideshowComponentEditModel objects for Dagger. get() runs the constructor with the
 * repository manager. It then has SlideshowComponentEditModel_MembersInjector set the Gson and
 * Application fields on the new object. Each get() call queries every provider again, so the model
 * it returns is always new.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideshowComponentEditModel_Factory implements Factory<SlideshowComponentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SlideshowComponentEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SlideshowComponentEditModel get() {
    // Construction has to happen first, because the two injector calls below write into this
    // instance; until then its fields are null.
    SlideshowComponentEditModel instance = new SlideshowComponentEditModel(repositoryManagerProvider.get());
    SlideshowComponentEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SlideshowComponentEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SlideshowComponentEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SlideshowComponentEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so the two injected fields stay null unless the caller injects
   * them.
   */
  public static SlideshowComponentEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SlideshowComponentEditModel(repositoryManager);
  }
}
