/*
 * Supplies HomeLogoEditActivity with its presenter. The injector keeps a provider, and each
 * injectMembers call takes one presenter from it and stores it into mPresenter through the base
 * activity's injector. create is a static factory that does the same as the constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeLogoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLogoEditActivity_MembersInjector implements MembersInjector<HomeLogoEditActivity> {
  private final Provider<HomeLogoEditPresenter> mPresenterProvider;

  public HomeLogoEditActivity_MembersInjector(Provider<HomeLogoEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeLogoEditActivity> create(
      Provider<HomeLogoEditPresenter> mPresenterProvider) {
    return new HomeLogoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeLogoEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
