/*
 * Fills the two injectable fields of a ContactModel, its Gson and its Application, from a pair of
 * providers. A caller either builds an injector with create and calls injectMembers, which takes
 * one value from each provider, or calls the static setters directly with values it already holds.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactModel_MembersInjector implements MembersInjector<ContactModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContactModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is fetched and set before Application, so if a provider throws, injection stops and the
   * fields after it keep their old values.
   */
  @Override
  public void injectMembers(ContactModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ContactModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContactModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
