/*
 * Sets the Gson and Application fields of an existing ContactPageEditModel. injectMembers takes
 * one value from each stored provider and writes them in that order, and the two static setters
 * let the model's factory assign already-fetched values without holding an injector.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPageEditModel_MembersInjector implements MembersInjector<ContactPageEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactPageEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContactPageEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactPageEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same model twice overwrites both fields
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ContactPageEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ContactPageEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContactPageEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
