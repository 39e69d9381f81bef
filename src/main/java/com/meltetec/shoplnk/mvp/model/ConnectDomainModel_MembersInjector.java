/*
 * Fills the Gson and Application fields of a ConnectDomainModel after construction. injectMembers
 * reads both from providers; the static setters take the values directly and are reused by the
 * factory.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectDomainModel_MembersInjector implements MembersInjector<ConnectDomainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectDomainModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectDomainModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectDomainModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(ConnectDomainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write, which requires mGson to stay reachable from this package. No null check.
   */
  public static void injectMGson(ConnectDomainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConnectDomainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
