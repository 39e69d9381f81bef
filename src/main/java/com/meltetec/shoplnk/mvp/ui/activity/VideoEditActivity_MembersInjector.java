/*
 * Dagger members injector for VideoEditActivity. create wraps a presenter provider, and
 * injectMembers takes a VideoEditPresenter from it and stores it in the activity's mPresenter
 * through the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.VideoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditActivity_MembersInjector implements MembersInjector<VideoEditActivity> {
  private final Provider<VideoEditPresenter> mPresenterProvider;

  public VideoEditActivity_MembersInjector(Provider<VideoEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoEditActivity> create(
      Provider<VideoEditPresenter> mPresenterProvider) {
    return new VideoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoEditActivity instance) {
    // get() is called on each injection; the provider's scope decides whether it returns a new
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
