/*
 * Fills Gson and Application on a ChooseMailChimpContentModel that already exists. injectMembers
 * takes a single value from each provider and passes it to the static setter of the same field.
 * The factory calls those setters directly after building the model. The setters write the fields
 * directly, which works because the fields have package access.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMailChimpContentModel_MembersInjector implements MembersInjector<ChooseMailChimpContentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseMailChimpContentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChooseMailChimpContentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseMailChimpContentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChooseMailChimpContentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChooseMailChimpContentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChooseMailChimpContentModel instance,
      Application mApplication) {
    // The value is assigned without checks, so a null Application is stored; a null instance
    // throws NullPointerException.
    instance.mApplication = mApplication;
  }
}
