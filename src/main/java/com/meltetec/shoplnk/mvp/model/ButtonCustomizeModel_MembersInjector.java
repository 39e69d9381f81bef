/*
 * Sets the injected Gson and Application fields on an existing ButtonCustomizeModel. injectMembers
 * obtains one value from each provider and passes it to the static setters; the factory uses those
 * setters directly after construction. Because the target fields are package-private, this class
 * has to live in the model's package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonCustomizeModel_MembersInjector implements MembersInjector<ButtonCustomizeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ButtonCustomizeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ButtonCustomizeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ButtonCustomizeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ButtonCustomizeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ButtonCustomizeModel instance, Gson mGson) {
    // Assigns the argument as is, so a null Gson leaves the field null; a null instance throws
    // NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ButtonCustomizeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
