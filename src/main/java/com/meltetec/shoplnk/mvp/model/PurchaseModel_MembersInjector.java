/*
 * Fills the Gson and Application fields of a PurchaseModel from two providers, which create stores
 * and injectMembers reads on each call, Gson first. The public static setters do the actual
 * writes, and PurchaseModel_Factory uses the same setters right after construction.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseModel_MembersInjector implements MembersInjector<PurchaseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PurchaseModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PurchaseModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to the field, so PurchaseModel must keep mGson visible to this package.
   */
  public static void injectMGson(PurchaseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PurchaseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
