/*
 * Gives SetPwdActivity its presenter for Dagger. Each injectMembers call asks the stored provider
 * for a presenter and hands it to BaseActivity's injector.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.SetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<SetPwdPresenter> mPresenterProvider;

  public SetPwdActivity_MembersInjector(Provider<SetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPwdActivity> create(
      Provider<SetPwdPresenter> mPresenterProvider) {
    return new SetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPwdActivity instance) {
    // The presenter is requested per call, so a repeat injection stores whatever the provider
    // returns at that time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
