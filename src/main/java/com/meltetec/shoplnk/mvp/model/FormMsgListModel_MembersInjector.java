/*
 * Puts Gson and Application into the package-private fields of an existing FormMsgListModel.
 * injectMembers pulls one value from each provider and calls the static setters. The factory calls
 * the same setters right after construction, so both routes fill the fields in the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormMsgListModel_MembersInjector implements MembersInjector<FormMsgListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FormMsgListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FormMsgListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FormMsgListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FormMsgListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment with no check: null is kept as null, and a later call replaces the earlier
   * value.
   */
  public static void injectMGson(FormMsgListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FormMsgListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
