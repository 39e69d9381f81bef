/*
 * Supplies new DeviceModel instances. The repository manager goes into the constructor, then Gson
 * and Application are written through DeviceModel_MembersInjector's static setters. Each get call
 * takes one value from every provider, in the order repository manager, Gson, Application.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceModel_Factory implements Factory<DeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Fields are assigned only after newInstance returns, since the setters need the object. A
   * provider that throws midway leaves no model returned.
   */
  @Override
  public DeviceModel get() {
    DeviceModel instance = newInstance(repositoryManagerProvider.get());
    DeviceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DeviceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without querying them, so lookups wait until get.
   */
  public static DeviceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DeviceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs from the repository manager only, leaving the injected fields null until a caller
   * sets them.
   */
  public static DeviceModel newInstance(IRepositoryManager repositoryManager) {
    return new DeviceModel(repositoryManager);
  }
}
