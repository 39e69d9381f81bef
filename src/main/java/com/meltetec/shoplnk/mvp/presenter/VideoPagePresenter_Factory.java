/*
 * Builds VideoPagePresenter instances for Dagger in two steps. get() first constructs the
 * presenter from the model and view providers. It then sets the four field dependencies through
 * VideoPagePresenter_MembersInjector's static setters. Each call to get builds a new presenter and
 * queries all six providers again.
 */
package com.meltetec.shoplnk.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.meltetec.shoplnk.mvp.contract.VideoPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPagePresenter_Factory implements Factory<VideoPagePresenter> {
  private final Provider<VideoPageContract.Model> modelProvider;

  private final Provider<VideoPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; no provider is queried until get runs.
   */
  public VideoPagePresenter_Factory(
      Provider<VideoPageContract.Model> modelProvider,
      Provider<VideoPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public VideoPagePresenter get() {
    // The instance must exist before its fields can be written, so construction comes first and
    // field injection second.
    VideoPagePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // These four setters are the same ones the members injector uses, so both paths fill the
    // presenter the same way.
    VideoPagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoPagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoPagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoPagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static wrapper around the constructor, with the same parameter order.
   */
  public static VideoPagePresenter_Factory create(
      Provider<VideoPageContract.Model> modelProvider,
      Provider<VideoPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VideoPagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a bare presenter; its four injected fields stay null unless the setters are called
   * afterwards.
   */
  public static VideoPagePresenter newInstance(VideoPageContract.Model model,
      VideoPageContract.View rootView) {
    return new VideoPagePresenter(model, rootView);
  }
}
