/*
 * Produces DelAccountModel instances. Each get call builds a new model from the repository manager
 * provider and then fills its Gson and Application fields through the static setters of
 * DelAccountModel_MembersInjector, one provider lookup per field.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelAccountModel_Factory implements Factory<DelAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DelAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The instance has to exist before its fields can be assigned. Between these lines the model
   * holds a repository manager but null Gson and Application.
   */
  @Override
  public DelAccountModel get() {
    DelAccountModel instance = newInstance(repositoryManagerProvider.get());
    DelAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DelAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a factory without calling any of them.
   */
  public static DelAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DelAccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, and field injection is the caller's job.
   */
  public static DelAccountModel newInstance(IRepositoryManager repositoryManager) {
    return new DelAccountModel(repositoryManager);
  }
}
