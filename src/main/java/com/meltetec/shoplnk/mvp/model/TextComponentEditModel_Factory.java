/*
 * Produces TextComponentEditModel objects for Dagger. get() calls the constructor with an
 * IRepositoryManager from its provider. It then passes the object to
 * TextComponentEditModel_MembersInjector's static setters, which assign the Gson and Application
 * fields, and returns it complete. create() only stores the three providers in a new factory.
 * newInstance() constructs the model without any field injection.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextComponentEditModel_Factory implements Factory<TextComponentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TextComponentEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TextComponentEditModel get() {
    // The constructor must run before the setters can write into the object. Each get() asks every
    // provider once, in the order repository manager, Gson, Application.
    TextComponentEditModel instance = new TextComponentEditModel(repositoryManagerProvider.get());
    TextComponentEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TextComponentEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TextComponentEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TextComponentEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied, so mGson and mApplication remain at their defaults.
   */
  public static TextComponentEditModel newInstance(IRepositoryManager repositoryManager) {
    return new TextComponentEditModel(repositoryManager);
  }
}
