/*
 * Sets the Gson and Application fields on an ImageComponentEditModel that already exists.
 * injectMembers reads one value from each held provider and hands it to the static setters. The
 * factory calls those setters directly, so both routes write the fields the same way. The fields
 * are package-visible, which is why this class lives in the same package as the model.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageComponentEditModel_MembersInjector implements MembersInjector<ImageComponentEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImageComponentEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImageComponentEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImageComponentEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImageComponentEditModel instance) {
    // The providers are read anew on each call, so the objects a model receives depend on how
    // those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ImageComponentEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImageComponentEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
