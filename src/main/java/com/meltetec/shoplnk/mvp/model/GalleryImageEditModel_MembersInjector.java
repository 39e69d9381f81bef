/*
 * Fills the two injected fields of a GalleryImageEditModel after it has been constructed: a Gson
 * and the Application, each taken from its own Dagger Provider. injectMembers pulls one value from
 * each provider and hands it to the matching static setter, which writes straight into the
 * package-visible field. Because the setters are static, a factory can use them without building
 * an injector.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryImageEditModel_MembersInjector implements MembersInjector<GalleryImageEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GalleryImageEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GalleryImageEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GalleryImageEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GalleryImageEditModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so swapping the
    // two lines changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GalleryImageEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GalleryImageEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
