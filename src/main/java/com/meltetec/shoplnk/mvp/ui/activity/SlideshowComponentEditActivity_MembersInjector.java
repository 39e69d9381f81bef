/*
 * Supplies the slideshow editor activity with its presenter. Each injectMembers call takes a value
 * from the provider and stores it in the presenter field inherited from BaseActivity, through that
 * base class's injector. create is a static factory that does the same as the constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SlideshowComponentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideshowComponentEditActivity_MembersInjector implements MembersInjector<SlideshowComponentEditActivity> {
  private final Provider<SlideshowComponentEditPresenter> mPresenterProvider;

  public SlideshowComponentEditActivity_MembersInjector(
      Provider<SlideshowComponentEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SlideshowComponentEditActivity> create(
      Provider<SlideshowComponentEditPresenter> mPresenterProvider) {
    return new SlideshowComponentEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SlideshowComponentEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
