/*
 * Assigns FormEditModel's Gson and Application fields on an existing instance. injectMembers reads
 * each provider once and delegates to the static setters, and the factory uses those same setters
 * after it constructs a model, so field assignment goes through one path.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormEditModel_MembersInjector implements MembersInjector<FormEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FormEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FormEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FormEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FormEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the argument straight into the field with no check, so null is stored as given and
   * repeated calls overwrite.
   */
  public static void injectMGson(FormEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FormEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
