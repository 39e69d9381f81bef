/*
 * Injects SiteDetailActivity's presenter for Dagger. It holds a provider and, on each
 * injectMembers call, takes one presenter from it and passes it to the base activity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SiteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteDetailActivity_MembersInjector implements MembersInjector<SiteDetailActivity> {
  private final Provider<SiteDetailPresenter> mPresenterProvider;

  public SiteDetailActivity_MembersInjector(Provider<SiteDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SiteDetailActivity> create(
      Provider<SiteDetailPresenter> mPresenterProvider) {
    return new SiteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SiteDetailActivity instance) {
    // Each call asks the provider again; whether the same instance comes back depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
