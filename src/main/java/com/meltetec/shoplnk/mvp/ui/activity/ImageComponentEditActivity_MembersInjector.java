/*
 * Dagger members injector for ImageComponentEditActivity. It holds a provider for the presenter,
 * and on each injectMembers call it takes an instance from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method does the same job as the
 * constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ImageComponentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageComponentEditActivity_MembersInjector implements MembersInjector<ImageComponentEditActivity> {
  private final Provider<ImageComponentEditPresenter> mPresenterProvider;

  public ImageComponentEditActivity_MembersInjector(
      Provider<ImageComponentEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageComponentEditActivity> create(
      Provider<ImageComponentEditPresenter> mPresenterProvider) {
    return new ImageComponentEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageComponentEditActivity instance) {
    // The provider's scope decides whether a new presenter or a shared one is handed over on each
    // call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
