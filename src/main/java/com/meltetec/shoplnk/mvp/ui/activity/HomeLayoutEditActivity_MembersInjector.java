/*
 * Supplies HomeLayoutEditActivity with its presenter. The injector keeps a provider, and each
 * injectMembers call takes one presenter from it and stores it into mPresenter through the base
 * activity's injector. create is a static factory that does the same as the constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeLayoutEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLayoutEditActivity_MembersInjector implements MembersInjector<HomeLayoutEditActivity> {
  private final Provider<HomeLayoutEditPresenter> mPresenterProvider;

  public HomeLayoutEditActivity_MembersInjector(
      Provider<HomeLayoutEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeLayoutEditActivity> create(
      Provider<HomeLayoutEditPresenter> mPresenterProvider) {
    return new HomeLayoutEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeLayoutEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
