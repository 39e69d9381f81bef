/*
 * Gives a DelAccountActivity its presenter. The Dagger component builds this injector around a
 * provider, and injectMembers takes a DelAccountPresenter from it and passes it to the base
 * activity's presenter setter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.DelAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelAccountActivity_MembersInjector implements MembersInjector<DelAccountActivity> {
  private final Provider<DelAccountPresenter> mPresenterProvider;

  public DelAccountActivity_MembersInjector(Provider<DelAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DelAccountActivity> create(
      Provider<DelAccountPresenter> mPresenterProvider) {
    return new DelAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DelAccountActivity instance) {
    // One get() per injection; whether the same presenter returns each time depends on the
    // provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
