/*
 * Fills the Gson and Application fields of an already built SaleChannelEditModel. injectMembers
 * takes one value from each provider per call and writes it through the static setters, which the
 * factory also calls directly.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleChannelEditModel_MembersInjector implements MembersInjector<SaleChannelEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleChannelEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleChannelEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleChannelEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleChannelEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the field, which works because the field is package-private and this
   * class sits in the same package; making the field private would break it.
   */
  public static void injectMGson(SaleChannelEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SaleChannelEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
