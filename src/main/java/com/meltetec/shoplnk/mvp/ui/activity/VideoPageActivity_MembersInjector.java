/*
 * Supplies VideoPageActivity with its presenter. injectMembers asks the stored Provider for a
 * VideoPagePresenter and passes it to BaseActivity's injector, which assigns mPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.VideoPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPageActivity_MembersInjector implements MembersInjector<VideoPageActivity> {
  private final Provider<VideoPagePresenter> mPresenterProvider;

  public VideoPageActivity_MembersInjector(Provider<VideoPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPageActivity> create(
      Provider<VideoPagePresenter> mPresenterProvider) {
    return new VideoPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPageActivity instance) {
    // Each injection calls get() again; whether that returns a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
