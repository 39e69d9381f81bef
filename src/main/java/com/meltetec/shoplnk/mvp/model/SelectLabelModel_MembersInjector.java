/*
 * Assigns the field-injected references of SelectLabelModel after it is built, with one provider
 * value per field on each injectMembers call. The static setters are the same ones the factory
 * calls, so both paths write the fields identically.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelModel_MembersInjector implements MembersInjector<SelectLabelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectLabelModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectLabelModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectLabelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectLabelModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Package-private access to the field is what lets this class set it; the value is stored
   * without a null check.
   */
  public static void injectMGson(SelectLabelModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectLabelModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
