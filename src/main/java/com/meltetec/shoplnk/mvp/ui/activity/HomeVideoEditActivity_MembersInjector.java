/*
 * Injects the video-edit activity's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it to the base activity's injector, which sets the activity's presenter
 * field. create is a static factory that builds the same injector as the constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeVideoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoEditActivity_MembersInjector implements MembersInjector<HomeVideoEditActivity> {
  private final Provider<HomeVideoEditPresenter> mPresenterProvider;

  public HomeVideoEditActivity_MembersInjector(Provider<HomeVideoEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeVideoEditActivity> create(
      Provider<HomeVideoEditPresenter> mPresenterProvider) {
    return new HomeVideoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeVideoEditActivity instance) {
    // The presenter is fetched from the provider at injection time, not when the injector is
    // built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
