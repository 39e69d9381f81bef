/*
 * Dagger members injector for HomeProductEditActivity. create wraps a presenter provider, and each
 * injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which sets the mPresenter field that the activity checks for null before each presenter call.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.HomeProductEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeProductEditActivity_MembersInjector implements MembersInjector<HomeProductEditActivity> {
  private final Provider<HomeProductEditPresenter> mPresenterProvider;

  public HomeProductEditActivity_MembersInjector(
      Provider<HomeProductEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeProductEditActivity> create(
      Provider<HomeProductEditPresenter> mPresenterProvider) {
    return new HomeProductEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeProductEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
