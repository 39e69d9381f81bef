/*
 * Produces SelectLabelModel for injection: get() constructs it with the repository manager and
 * then sets its Gson and Application fields through the members injector, in that order. create
 * wraps three providers; newInstance builds with the constructor only, so the two fields stay null
 * there.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLabelModel_Factory implements Factory<SelectLabelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectLabelModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectLabelModel get() {
    // Each get() makes a new model and reads every provider again; none of the three values is
    // cached in this class.
    SelectLabelModel instance = new SelectLabelModel(repositoryManagerProvider.get());
    SelectLabelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectLabelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The instance is returned only once both fields are set.
    return instance;
  }

  public static SelectLabelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectLabelModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectLabelModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectLabelModel(repositoryManager);
  }
}
