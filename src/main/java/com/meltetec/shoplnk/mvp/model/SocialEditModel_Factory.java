/*
 * Builds SocialEditModel objects for Dagger. get() runs the constructor with the repository
 * manager. It then sets the Gson and Application fields through SocialEditModel_MembersInjector.
 * Each get() call pulls from every provider again and returns a new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialEditModel_Factory implements Factory<SocialEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SocialEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SocialEditModel get() {
    // Construction comes first, because the injector calls below write into this object; its
    // fields are null until they run.
    SocialEditModel instance = new SocialEditModel(repositoryManagerProvider.get());
    SocialEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SocialEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SocialEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SocialEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so mGson and mApplication stay null unless the caller injects them.
   */
  public static SocialEditModel newInstance(IRepositoryManager repositoryManager) {
    return new SocialEditModel(repositoryManager);
  }
}
