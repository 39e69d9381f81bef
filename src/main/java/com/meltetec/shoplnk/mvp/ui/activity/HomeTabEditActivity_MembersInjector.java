/*
 * Injects the tab-edit activity's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it to the base activity's injector, which assigns the activity's presenter
 * field. create builds the same injector that the constructor builds.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeTabEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTabEditActivity_MembersInjector implements MembersInjector<HomeTabEditActivity> {
  private final Provider<HomeTabEditPresenter> mPresenterProvider;

  public HomeTabEditActivity_MembersInjector(Provider<HomeTabEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTabEditActivity> create(
      Provider<HomeTabEditPresenter> mPresenterProvider) {
    return new HomeTabEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTabEditActivity instance) {
    // The provider decides whether each call returns a new presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
