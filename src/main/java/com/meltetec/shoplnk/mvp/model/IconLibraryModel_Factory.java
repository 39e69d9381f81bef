/*
 * Builds IconLibraryModel in two steps. First the constructor gets the repository manager. Then
 * the Gson and Application fields are set through the static setters of
 * IconLibraryModel_MembersInjector. The three providers are stored once and read again on every
 * get, and every get builds a new model. newInstance runs only the constructor and leaves both
 * fields null.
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
public final class IconLibraryModel_Factory implements Factory<IconLibraryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IconLibraryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IconLibraryModel get() {
    // Construction has to come first because the two setters below write fields on this instance.
    // Anyone who calls newInstance directly must do both injections themselves.
    IconLibraryModel instance = newInstance(repositoryManagerProvider.get());
    IconLibraryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IconLibraryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IconLibraryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IconLibraryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IconLibraryModel newInstance(IRepositoryManager repositoryManager) {
    return new IconLibraryModel(repositoryManager);
  }
}
