/*
 * Gives a CoverEditActivity its presenter. The Dagger component builds this injector around a
 * provider, and injectMembers takes a CoverEditPresenter from that provider and hands it to the
 * base activity's presenter setter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.CoverEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoverEditActivity_MembersInjector implements MembersInjector<CoverEditActivity> {
  private final Provider<CoverEditPresenter> mPresenterProvider;

  public CoverEditActivity_MembersInjector(Provider<CoverEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoverEditActivity> create(
      Provider<CoverEditPresenter> mPresenterProvider) {
    return new CoverEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoverEditActivity instance) {
    // get() is called once per injection, so whether repeated injections share one presenter
    // depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
