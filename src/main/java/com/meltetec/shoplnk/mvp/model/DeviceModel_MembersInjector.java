/*
 * Injects Gson and Application into a DeviceModel that already exists. injectMembers reads both
 * stored providers, and the two static setters accept values directly, which is how
 * DeviceModel_Factory fills a new model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceModel_MembersInjector implements MembersInjector<DeviceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DeviceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads the providers afresh and sets Gson before Application, replacing any values
   * the fields already held.
   */
  @Override
  public void injectMembers(DeviceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DeviceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DeviceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
