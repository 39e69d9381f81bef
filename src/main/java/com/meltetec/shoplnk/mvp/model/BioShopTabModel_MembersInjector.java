/*
 * Fills the two injected fields of a BioShopTabModel that already exists. injectMembers reads each
 * provider once and hands the value to the matching static setter; the factory calls those setters
 * directly as well. The setters can assign the fields because they are package-private and this
 * class is in the same package.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BioShopTabModel_MembersInjector implements MembersInjector<BioShopTabModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BioShopTabModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BioShopTabModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BioShopTabModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BioShopTabModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BioShopTabModel instance, Gson mGson) {
    // A null Gson is stored as given; a null instance throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(BioShopTabModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
