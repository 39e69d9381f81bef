/*
 * Assigns the Gson and Application fields of a TemplateListModel that already exists.
 * injectMembers() takes one value from each stored provider and passes it to the matching static
 * setter. TemplateListModel_Factory calls the same static setters directly after constructing, so
 * the fields are set the same way whichever path creates the model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateListModel_MembersInjector implements MembersInjector<TemplateListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TemplateListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TemplateListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TemplateListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly with no null check, replacing any previous value.
   */
  public static void injectMGson(TemplateListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites the field just as injectMGson does, with no check.
   */
  public static void injectMApplication(TemplateListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
