/*
 * Sets the injected fields of SaleChannelHistoryModel after construction. Both the injectMembers
 * path and the factory use the two static setters, so each field is written in one place.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleChannelHistoryModel_MembersInjector implements MembersInjector<SaleChannelHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleChannelHistoryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleChannelHistoryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleChannelHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleChannelHistoryModel instance) {
    // Gson is set before Application; neither setter checks for null, so a provider returning null
    // leaves the field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SaleChannelHistoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assignment only; a second call replaces the earlier reference.
   */
  public static void injectMApplication(SaleChannelHistoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
