/*
 * Sets Gson and Application on an InsManageModel that has already been built. injectMembers takes
 * one value from each stored provider and passes it to the static setters. The factory calls the
 * same setters directly, so both paths assign the fields the same way. The fields are
 * package-visible, which is why this class shares the model's package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InsManageModel_MembersInjector implements MembersInjector<InsManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InsManageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InsManageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InsManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InsManageModel instance) {
    // The providers are asked again on every call, so what a model receives follows the providers'
    // own scoping.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InsManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InsManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
