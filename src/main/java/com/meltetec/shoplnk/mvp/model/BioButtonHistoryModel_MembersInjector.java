/*
 * Sets the injected Gson and Application fields on an existing BioButtonHistoryModel.
 * injectMembers draws one value per provider and passes it to the static setters. The factory uses
 * the same setters right after construction. The fields have package access, so the setters have
 * to share the model's package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioButtonHistoryModel_MembersInjector implements MembersInjector<BioButtonHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioButtonHistoryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BioButtonHistoryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioButtonHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BioButtonHistoryModel instance) {
    // The order is Gson, then Application. A failure from the first provider would leave both
    // fields unset.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BioButtonHistoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BioButtonHistoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
