/*
 * Fills the two package-visible injected fields of an existing AccountModel. injectMembers reads
 * one value from each provider per call. The factory calls the static setters right after
 * construction, so both paths assign the fields in the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModel_MembersInjector implements MembersInjector<AccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AccountModel instance) {
    // The providers are asked again on every call, so injecting the same instance twice overwrites
    // both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
