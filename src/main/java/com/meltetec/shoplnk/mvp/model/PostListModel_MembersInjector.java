/*
 * Sets the Gson and Application fields on an existing PostListModel from the providers passed at
 * creation. The factory uses only the static inject methods, while injectMembers covers callers
 * that keep an injector instance around.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListModel_MembersInjector implements MembersInjector<PostListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostListModel instance) {
    // Each call draws fresh values from both providers; Gson is set first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PostListModel instance, Gson mGson) {
    // This direct write needs the field to be reachable from this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
