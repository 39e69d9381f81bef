/*
 * Populates the Gson and Application fields of a TextComponentEditModel that already exists.
 * injectMembers() gets one value from each stored provider and forwards it to the matching static
 * setter. TextComponentEditModel_Factory calls the same static setters after constructing the
 * model, so either path leaves both fields set in the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextComponentEditModel_MembersInjector implements MembersInjector<TextComponentEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TextComponentEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TextComponentEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TextComponentEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TextComponentEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, overwriting any earlier value without a null check.
   */
  public static void injectMGson(TextComponentEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The same kind of direct overwrite as injectMGson.
   */
  public static void injectMApplication(TextComponentEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
