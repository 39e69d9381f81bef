/*
 * Injects a SlideshowListActivity by taking a presenter from the provider and storing it in the
 * activity's mPresenter through the base activity's injector. Every injectMembers call asks the
 * provider again, and create just wraps a provider in a new injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SlideshowListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideshowListActivity_MembersInjector implements MembersInjector<SlideshowListActivity> {
  private final Provider<SlideshowListPresenter> mPresenterProvider;

  public SlideshowListActivity_MembersInjector(
      Provider<SlideshowListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SlideshowListActivity> create(
      Provider<SlideshowListPresenter> mPresenterProvider) {
    return new SlideshowListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SlideshowListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
