/*
 * Produces a fully wired PostListModel: the repository manager goes into the constructor, then
 * Gson and Application are set through PostListModel_MembersInjector's static methods. Each get
 * call makes a new instance and asks all three providers again.
 */
package com.meltetec.shoplnk.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostListModel_Factory implements Factory<PostListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostListModel get() {
    // The object is built before its fields are set, so nothing in the constructor can read mGson
    // or mApplication.
    PostListModel instance = newInstance(repositoryManagerProvider.get());
    PostListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so its Gson and Application fields stay null.
   */
  public static PostListModel newInstance(IRepositoryManager repositoryManager) {
    return new PostListModel(repositoryManager);
  }
}
