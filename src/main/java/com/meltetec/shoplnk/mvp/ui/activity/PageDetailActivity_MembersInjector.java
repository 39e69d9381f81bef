/*
 * Supplies a PageDetailActivity with its presenter. create wraps a presenter provider. Each
 * injectMembers call asks that provider for a PageDetailPresenter and passes it to the base
 * activity's injection routine, which stores it in the activity's presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageDetailActivity_MembersInjector implements MembersInjector<PageDetailActivity> {
  private final Provider<PageDetailPresenter> mPresenterProvider;

  public PageDetailActivity_MembersInjector(Provider<PageDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PageDetailActivity> create(
      Provider<PageDetailPresenter> mPresenterProvider) {
    return new PageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
