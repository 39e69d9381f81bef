/*
 * Injects ConnectDomainActivity's presenter by taking a value from the provider and handing it to
 * the base activity's injector method; create is a static factory doing the same as the
 * constructor.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.ConnectDomainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectDomainActivity_MembersInjector implements MembersInjector<ConnectDomainActivity> {
  private final Provider<ConnectDomainPresenter> mPresenterProvider;

  public ConnectDomainActivity_MembersInjector(Provider<ConnectDomainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectDomainActivity> create(
      Provider<ConnectDomainPresenter> mPresenterProvider) {
    return new ConnectDomainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectDomainActivity instance) {
    // A value is pulled from the provider on each call, so whether activities share one presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
