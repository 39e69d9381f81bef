/*
 * Supplies StoreInfoActivity's presenter: injectMembers takes a StoreInfoPresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.meltetec.shoplnk.mvp.presenter.StoreInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreInfoActivity_MembersInjector implements MembersInjector<StoreInfoActivity> {
  private final Provider<StoreInfoPresenter> mPresenterProvider;

  public StoreInfoActivity_MembersInjector(Provider<StoreInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreInfoActivity> create(
      Provider<StoreInfoPresenter> mPresenterProvider) {
    return new StoreInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreInfoActivity instance) {
    // Calls get() on each injection; whether the same presenter comes back depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
