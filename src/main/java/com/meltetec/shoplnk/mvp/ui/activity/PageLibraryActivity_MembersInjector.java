/*
 * Supplies a PageLibraryActivity with its presenter. The static create method builds the injector
 * around a provider, and every injectMembers call takes a PageLibraryPresenter from that provider
 * and hands it to the base activity routine, which sets the activity's presenter field.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.PageLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageLibraryActivity_MembersInjector implements MembersInjector<PageLibraryActivity> {
  private final Provider<PageLibraryPresenter> mPresenterProvider;

  public PageLibraryActivity_MembersInjector(Provider<PageLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PageLibraryActivity> create(
      Provider<PageLibraryPresenter> mPresenterProvider) {
    return new PageLibraryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PageLibraryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
