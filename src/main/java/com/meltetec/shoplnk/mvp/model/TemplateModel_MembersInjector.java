/*
 * Fills the Gson and Application fields of a TemplateModel that is already built. injectMembers()
 * pulls one value from each stored provider and sends it to the matching static setter.
 * TemplateModel_Factory calls those same static setters right after construction, so both paths
 * assign the fields the same way.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateModel_MembersInjector implements MembersInjector<TemplateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TemplateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TemplateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TemplateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment that replaces the current value; nothing is checked for null.
   */
  public static void injectMGson(TemplateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Also a direct overwrite with no null check.
   */
  public static void injectMApplication(TemplateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
