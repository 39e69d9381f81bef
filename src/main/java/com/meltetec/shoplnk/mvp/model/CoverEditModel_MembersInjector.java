/*
 * Writes a Gson and an Application into a CoverEditModel that already exists. injectMembers pulls
 * from both stored providers, while the static setters take ready values, and
 * CoverEditModel_Factory uses them right after construction.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoverEditModel_MembersInjector implements MembersInjector<CoverEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoverEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CoverEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoverEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first and Application second. A provider that throws stops the sequence, so later
   * fields are left untouched.
   */
  @Override
  public void injectMembers(CoverEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CoverEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CoverEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
