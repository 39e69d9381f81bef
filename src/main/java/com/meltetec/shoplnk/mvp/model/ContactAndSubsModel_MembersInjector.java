/*
 * Writes Gson and Application into an already constructed ContactAndSubsModel. injectMembers draws
 * both values from providers; the static setters take given values and are the same ones the
 * factory calls.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAndSubsModel_MembersInjector implements MembersInjector<ContactAndSubsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ContactAndSubsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ContactAndSubsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ContactAndSubsModel_MembersInjector(mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(ContactAndSubsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so it must not become private in the model. A null value is stored
   * without complaint.
   */
  public static void injectMGson(ContactAndSubsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ContactAndSubsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
